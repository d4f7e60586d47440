/*
 * Passes the engine data, the object collection and the rule index straight to
 * WorkingMemoryIterator, and answers false from checkAssignable for every engine and index it is
 * given.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

  
  // constructor
  public wmIterImpl_0 (com.ibm.rules.engine.runtime.EngineData dat, Collection<Object> coll, int ruleIndx) {
    super(dat, coll, ruleIndx);
  }

  @Override
  public boolean checkAssignable(RunningEngineWithWorkingMemory tmpEngine, int i) {
    
    return false;
  }
}
