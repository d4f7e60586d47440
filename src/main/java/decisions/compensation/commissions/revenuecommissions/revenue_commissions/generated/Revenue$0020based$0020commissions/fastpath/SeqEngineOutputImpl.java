/*
 * Result of a sequential run, holding the engine data passed to the constructor plus the working
 * memory and fired rule count the caller sets afterwards.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

    private EngineData _engineData;

    public SeqEngineOutputImpl(EngineData data) {
        _engineData = data;
    }

    @Override
    public EngineData getData() {
        return _engineData;
    }

    /**
     * The working memory.
     */
    private StandardWorkingMemory objects;

    public Collection<Object> getWorkingMemory() {
        // setWorkingMemory must be called first; otherwise objects is null and this throws
        // NullPointerException.
        return objects.getWorkingMemory();
    }

    private int _firedRuleCount;

    public void setFiredRuleCount(int firedRuleCount) {
        _firedRuleCount = firedRuleCount;
    }

    @Override
    public int getExecutedRuleInstanceCount() {
        // Stays zero until setFiredRuleCount is called.
        return _firedRuleCount;
    }
    
    public String getStopMessage() {
    	// Returns the same fixed text on every call, and isStopped below always returns false,
    	// whatever the run did.
    	return "stop";
    }
    public boolean isStopped() {
    	return false;
    }

    /**
     * Sets the working memory.
     */
    public void setWorkingMemory(StandardWorkingMemory aWorkingMemory) {
        objects = aWorkingMemory;
    }


}
