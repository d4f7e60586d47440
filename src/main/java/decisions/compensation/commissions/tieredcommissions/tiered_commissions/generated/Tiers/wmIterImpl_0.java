/*
 * Working-memory iterator over a collection for one set index whose checkAssignable answers false
 * for every engine and index.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

  public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData, Collection<Object> collec, int set ) {
    super(engineData, collec, set);
  }

  @Override
  public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int index) 
  {
    return false;
  }
}
