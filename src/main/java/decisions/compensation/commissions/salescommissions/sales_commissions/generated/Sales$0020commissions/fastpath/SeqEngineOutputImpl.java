/*
 * Holds the result of a sequential run: engine data given at construction, plus a working memory
 * and a fired-rule count that callers set afterwards. Stop status is fixed, since isStopped
 * reports false and the stop message is a constant.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Sales$0020commissions.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl  extends AbstractSeqRuleEngineOutput  {
	
	private EngineData _engineData;
	private StandardWorkingMemory objects;
	private int _firedRuleCount;

	public EngineData getData() {
		return _engineData;
	}

	public Collection<Object> getWorkingMemory() {
		// Reads through the stored StandardWorkingMemory and throws NullPointerException if
		// setWorkingMemory was never called.
		return objects.getWorkingMemory();
	}

	
	public int getExecutedRuleInstanceCount() {
		return _firedRuleCount;
	}


	public String getStopMessage() {
		return "stop";
	}


	public boolean isStopped() {
		return false;
	}

	public SeqEngineOutputImpl(EngineData data) {
		_engineData = data;
	}

	public void setFiredRuleCount(int count) {
		this._firedRuleCount = count;
	}

	public void setWorkingMemory(StandardWorkingMemory objects) {
		this.objects = objects;
	}



}
