package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

/**
 * This class is the typed engine data for the Revenue node.
 */
public class EngineData extends AbstractEngineData {

/**
 * Signature of the EngineData.
 */
	public final static EngineSignature __signature = initSignature();
	/**
	 * Stays null until a caller puts a value, and reset sets it back to null.
	 */
	public Double revenue = null;

@Override
public EngineSignature getSignature() { return __signature; }

/**
 * Constructor of EngineData.
 * @param services The services.
 */
public EngineData(RunContext runContext, EngineServices services) { super(runContext, services); }

/**
 * Constructor of EngineData.
 * @param services The services.
 */
public EngineData(EngineServices services) { this((RunContext)null, services); }

/**
 * Getter of the EngineData.
 * @param binding Name of the attribute to get.
 * @return Value of the attribute.
 */
@Override
public Object get(String binding) {
	// Binding names are matched case-sensitively, so "Revenue" does not reach this field.
	if ("revenue".equals(binding)) return revenue;
	return wrongRulesetParameter(binding);
}

/**
 * Give back all field names of the EngineData.
 * @return The names of all fields.
 */
public ArrayList<String> getAllVars() { final ArrayList<String> allVars = new ArrayList<String>(1); getAllVars1(allVars); return allVars; }

/**
 * Give back all field names of the EngineData.
 * @param allVars The field names.
 */
protected static void getAllVars1(ArrayList<String> allVars) {
	// The list capacity of 1 in getAllVars matches this single entry.
	allVars.add("revenue");
}

@Override
public void update() { }

/**
 * Reset all fields.
 */
@Override
public void reset() { revenue = null;
// Besides clearing the value, this turns updates back on in the base class.
super.allowUpdate = true; }

/**
 * Setter of the EngineData.
 * @param binding Name of the attribute to set.
 * @param object Value of the attribute.
 */
@Override
public void put(String binding, Object object) {
	// The cast accepts null, but any non-Double value, such as an Integer, throws
	// ClassCastException.
	if ("revenue".equals(binding)) revenue = (Double)object;
	else wrongRulesetParameter(binding);
}

/**
 * Initialize the signature.
 */
private static EngineSignature initSignature() {
	final EngineSignature.Parameter[] params = new EngineSignature.Parameter[1];
	// The name and type here must agree with the binding string and the Double cast used by get
	// and put.
	params[0] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
	return new EngineSignatureImpl(params);
}
}
