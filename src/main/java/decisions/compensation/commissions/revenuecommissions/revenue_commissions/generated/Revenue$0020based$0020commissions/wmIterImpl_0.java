/*
 * Working-memory iterator that passes its data, collection and index straight to
 * WorkingMemoryIterator and answers false to every assignability check.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;

import java.util.Collection;

public class wmIterImpl_0 extends WorkingMemoryIterator {

    public wmIterImpl_0(com.ibm.rules.engine.runtime.EngineData data, Collection<Object> collection, int i) {
	super(data, collection, i);
    }

    @Override
    public boolean checkAssignable(RunningEngineWithWorkingMemory engine, int q) {
	// False for any engine and any q.
	return false;
    }
}
