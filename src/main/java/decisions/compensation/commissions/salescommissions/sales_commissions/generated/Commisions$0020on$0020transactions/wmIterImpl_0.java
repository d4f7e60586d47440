/*
 * Provides the working-memory iterator that SEQEngine.execute walks, calling callRules once for
 * each non-null array that next returns.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {
  
    public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData, Collection<Object> workingMemories, int priority) {
        super(engineData, workingMemories, priority);
    }
    
    @Override
    public boolean checkAssignable(RunningEngineWithWorkingMemory session, int workingMemoryIndex) {
       return false;           
    }        
  }
