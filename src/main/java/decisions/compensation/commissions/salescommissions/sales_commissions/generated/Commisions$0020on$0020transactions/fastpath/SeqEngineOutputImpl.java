/*
 * Result of one sequential run, holding the engine data given at construction plus the working
 * memory and fired-rule count set by the caller. The stop message is always "stop" and isStopped
 * always reports false, whatever the run did.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.fastpath;

import com.ibm.rules.engine.fastpath.runtime.AbstractSeqRuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions.EngineData;

import java.util.Collection;

public class SeqEngineOutputImpl extends AbstractSeqRuleEngineOutput {

	private EngineData _engineData;

	public EngineData getData() {
		return _engineData;
	}

	private StandardWorkingMemory objects;

	public Collection<Object> getWorkingMemory() {
		// setWorkingMemory must be called first, since objects starts null.
		return objects.getWorkingMemory();
	}

	private int _firedRuleCount;

	/**
	 * Stays 0 until setFiredRuleCount is called.
	 */
	public int getExecutedRuleInstanceCount() {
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

	public void setFiredRuleCount(int i) {
		_firedRuleCount = i;
	}

	public void setWorkingMemory(StandardWorkingMemory wm) {
		objects = wm;
	}

}
