/*
 * Holds the result of a sequential run: the engine data given to the constructor, plus a
 * fired-rule count and a working memory set afterwards. The stop state is fixed: isStopped always
 * returns false and the message is always "stop".
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.fastpath;

import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.EngineData;

public class SeqEngineOutputImpl
        extends com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput {

    private EngineData _engineData;
    private StandardWorkingMemory objects;
    private int _firedRuleCount;

    public EngineData getData() {
        return _engineData;
    }

    public java.util.Collection<Object> getWorkingMemory() {
        // setWorkingMemory must be called first, because objects starts out null.
        return objects.getWorkingMemory();
    }

    public int getExecutedRuleInstanceCount() {
        // Zero until setFiredRuleCount is called.
        return _firedRuleCount;
    }

    public String getStopMessage() {
        return "stop";
    }

    public boolean isStopped() {
        return false;
    }

    public SeqEngineOutputImpl(EngineData engineData) {
        super();
        _engineData = engineData;
    }

    public void setFiredRuleCount(int r) {
        _firedRuleCount = r;
    }

    public void setWorkingMemory(StandardWorkingMemory objs) {
        objects = objs;
    }

}
