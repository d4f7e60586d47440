/*
 * Iterates a working memory for one node index, with all iteration done by the superclass.
 * checkAssignable returns false for any engine and counter.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator
{
  public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData,
                      Collection<Object> wm,
                      int nodeIndex)
  {
    super(engineData,
          wm,
          nodeIndex);
  }

  public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int cpt) {
    return false;
  }
}
