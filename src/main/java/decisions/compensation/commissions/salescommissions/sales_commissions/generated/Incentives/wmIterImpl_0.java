/*
 * Wraps engine data, a working-memory collection and a start index in a WorkingMemoryIterator, and
 * answers false from checkAssignable for every index.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

  public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData data, Collection<Object> workingMemory, int startIndex)
  {
    super(data, workingMemory, startIndex);
  }

  /**
   * Ignores both the engine and the index, so no working-memory position is ever reported as
   * assignable.
   */
  public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int index)
  {
    return false;
  }

}
