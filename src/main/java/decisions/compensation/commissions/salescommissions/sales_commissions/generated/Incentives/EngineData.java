/*
 * Holds the two Double values of the Incentives node, incentives and newAccountBonus, and lets the
 * rule engine read and write them by name. get and put both route the name through
 * $smallStrSwitch$6. That method returns 0 for incentives, 1 for newAccountBonus and -1 otherwise,
 * and -1 leads to wrongRulesetParameter. The static signature declares both values as INOUT
 * java.lang.Double. reset nulls both values and re-enables updates.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

	// Structure parameters
	public Double incentives = null;
	public Double newAccountBonus = null;

	// var getter
	public Object get(String param) {
		// The mapping of index 0 to incentives and 1 to newAccountBonus is shared with put, so the
		// two switches must change together.
		switch ($smallStrSwitch$6(param)) {
		case 0: {
			return incentives;
		}

		case 1: {
			return newAccountBonus;
		}

		default:
			return wrongRulesetParameter(param);
		}
	}

	static protected int $smallStrSwitch$6(String param) {
		// A null name skips the hash switch and yields -1.
		if (param != null) {
			// The hash only narrows the choice. equals then confirms the name, so another string
			// with the same hash still yields -1.
			switch (param.hashCode()) {
			case -1262874520: {
				if (incentives_var.equals(param)) {
					return 0;
				}
			}
				// When equals fails, the case breaks out instead of falling into the next case,
				// and the method returns -1.
				break;

			case -521238606: {
				if (newAccountBonus_var.equals(param)) {
					return 1;
				}
			}
				break;

			default: {
			}
				break;
			}
		}
		return -1;
	}

	// Static signature
	private static EngineSignature initSignature() {
		EngineSignature.Parameter[] lParameters = { new EngineSignatureImpl.ParameterImpl("incentives",
				"java.lang.Double", InoutModifier.INOUT, null, null, 0),

				new EngineSignatureImpl.ParameterImpl("newAccountBonus", "java.lang.Double", InoutModifier.INOUT, null,
						null, 0)

		};
		return new EngineSignatureImpl(lParameters);
	}
	public static final EngineSignature __signature = initSignature();

	@Override
	public EngineSignature getSignature() {
		return __signature;
	}

	static final String incentives_var = "incentives";
	static final String newAccountBonus_var = "newAccountBonus";

	public ArrayList<String> getAllVars() {
		// The capacity of 2 matches the two names that getAllVars6 adds, in the order incentives
		// then newAccountBonus.
		ArrayList<String> res = new ArrayList<String>(2);
		getAllVars6(res);
		return res;
	}

	public void update() {
		// empty block
	}

	public void reset() {
		newAccountBonus = null;

		incentives = null;

		super.allowUpdate = true;
	}

	static protected void getAllVars6(ArrayList<String> res) {
		res.add(incentives_var);
		res.add(newAccountBonus_var);
	}

	// var setter
	public void put(String param, Object value) {
		switch ($smallStrSwitch$6(param)) {
		case 0: {
			// Null clears the field. A non-Double value, such as an Integer, throws
			// ClassCastException.
			incentives = ((Double) value);
			break;
		}

		case 1: {
			newAccountBonus = ((Double) value);
			break;
		}

		default:
			wrongRulesetParameter(param);
		}
	}

	// Constructors
	public EngineData(EngineServices services) {
		this(null, services);
	}

	public EngineData(RunContext runContext, EngineServices services) {
		super(runContext, services);
	}

}
