/*
 * Holds the single commissionMethod value of one run and lets the rule engine read and write it by
 * name. The static signature declares it as an INOUT parameter of type CommissionMethod. Any other
 * name goes to wrongRulesetParameter. reset clears the value and sets allowUpdate to true.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commission$0020method;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.CommissionMethod;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

	// Structure parameters
	public CommissionMethod commissionMethod = null;

	// var getter
	public Object get(String param) {
		// The constant is the receiver of equals, so a null name does not throw here. It is routed
		// to wrongRulesetParameter like any unknown name.
		if (!commissionMethod_var.equals(param)) {
			return wrongRulesetParameter(param);
		} else {
			return commissionMethod;
		}

	}

	// Static signature
	private static EngineSignature initSignature() {
		EngineSignature.Parameter[] lParameters = { new EngineSignatureImpl.ParameterImpl("commissionMethod",
				"decisions.compensation.commissions.data.CommissionMethod", InoutModifier.INOUT, null, null, 0)

		};
		return new EngineSignatureImpl(lParameters);
	}
	/**
	 * Built once at class load and shared by every instance, so getSignature returns the same
	 * object each time.
	 */
	public static final EngineSignature __signature = initSignature();

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	static final String commissionMethod_var = "commissionMethod";

	static protected void getAllVars8(ArrayList<String> res) {
		res.add(commissionMethod_var);
	}

	public ArrayList<String> getAllVars() {
		// The capacity of 1 matches the one name that getAllVars8 adds.
		ArrayList<String> res = new ArrayList<String>(1);
		getAllVars8(res);
		return res;
	}

	public void update() {
		// empty block
	}

	public void reset() {
		commissionMethod = null;

		super.allowUpdate = true;
	}

	// var setter
	public void put(String param, Object value) {
		if (!commissionMethod_var.equals(param)) {
			wrongRulesetParameter(param);
		} else {
			// Null is accepted and stored. A value of any other type throws ClassCastException.
			commissionMethod = ((CommissionMethod) value);
		}

	}

	// Constructors
	public EngineData(EngineServices services) {
		// Passes a null run context to the two-argument constructor.
		this(null, services);
	}

	public EngineData(RunContext runContext, EngineServices services) {
		super(runContext, services);
	}

}
