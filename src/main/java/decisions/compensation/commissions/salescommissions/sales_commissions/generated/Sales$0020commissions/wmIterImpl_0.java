/*
 * Iterates the working memory for SEQEngine.execute, passing the data, the elements and the
 * starting change index to the base class. checkAssignable returns false for every engine and
 * index.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

public class wmIterImpl_0 extends WorkingMemoryIterator
{

  public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData, java.util.Collection<Object> localWorkingMemoryElements, int changesIndex) {
    super(engineData, localWorkingMemoryElements, changesIndex);
  }

  public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int objIdx)
  {
    return false;
  }

}
