/*
 * Iterates the working memory at a given level for SEQEngine.execute, which runs the table once
 * per tuple returned; checkAssignable answers false for every engine and index.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {
    public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData engineData, Collection<Object> workingMemory, int level) {
        super(engineData, workingMemory, level);
    }

    @Override
    public boolean checkAssignable(RunningEngineWithWorkingMemory ruleEngine, int index) {
        return false;
    }
}
