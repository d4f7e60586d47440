/*
 * Holds the four values exchanged with the commission rule engine (quota, revenue, commission
 * method and the computed commission on transactions) as public fields that start out null. The
 * static signature declares every one of them as an in-out parameter, while put and get reach the
 * fields by name through indexOfVar, which turns a name into a slot number. Unknown or null names
 * fall through to wrongRulesetParameter. reset clears all four fields so the same object can be
 * filled again.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Commisions$0020on$0020transactions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.CommissionMethod;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

  /**
   * Public so callers can read and write it directly; the node instance tests this field for null
   * to decide whether to apply its default.
   */
  public Double commisionsOnTransactions = null;
  public Double revenue = null;
  public Double quota = null;
  public CommissionMethod commissionMethod = null;
  /**
   * Built once when the class loads and shared by every instance.
   */
  public static final EngineSignature __signature = initSignature();
  
  private static EngineSignature initSignature() {
    // The order of this array is not the slot order used by indexOfVar, so the two can be
    // reordered independently.
    EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[] {
    	new EngineSignatureImpl.ParameterImpl("quota", Double.class.getName(), InoutModifier.INOUT, null, null, 0),
    	new EngineSignatureImpl.ParameterImpl("commisionsOnTransactions", Double.class.getName(), InoutModifier.INOUT, null, null, 0),
    	new EngineSignatureImpl.ParameterImpl("revenue", Double.class.getName(), InoutModifier.INOUT, null, null, 0),
    	new EngineSignatureImpl.ParameterImpl("commissionMethod", CommissionMethod.class.getName(), InoutModifier.INOUT, null, null, 0)
    };
    return new EngineSignatureImpl(parameters);
  }

  @Override
  public EngineSignature getSignature() {
    return __signature;
  }
  
  public EngineData(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }
  
  public EngineData(EngineServices engineServices) {
  	this(null, engineServices);
  }
  

  @Override
  public void put(String parameterName, Object value) {
  	// For example, put("quota", 5000.0) gets slot 2 and stores into quota; a null value passes the
  	// cast, while a value of the wrong type throws ClassCastException.
  	switch (indexOfVar(parameterName)) {
  		case 0:
  			commisionsOnTransactions = (Double) value;
  			return;
  		case 1:
  	  		commissionMethod = (CommissionMethod) value;
  	  		return;
  		case 2:
  	  		quota = (Double) value;
  	  		return;
  		case 3:
  			revenue = (Double) value;
  			return;
 		// Reached for any name indexOfVar does not know, including a null name, which maps to -1.
 		default:
 			wrongRulesetParameter(parameterName);
  	}
  }

  @Override
  public Object get(String parameterName) {
  	Object value;
  	switch (indexOfVar(parameterName)) {
  		case 0: value = commisionsOnTransactions; break;
		case 1:	value = commissionMethod; break;
		case 2:	value = quota; break;
		case 3:	value = revenue; break;
		// Returns whatever wrongRulesetParameter returns instead of reading a field.
		default: return wrongRulesetParameter(parameterName);
  	}
    return value;
  }
  
  @Override
  public void update() {
  }
  
  // Maps a parameter name to its slot index, or -1 if unknown
  protected static int indexOfVar(String parameterName) {
	// The numbers here must match the case labels in put and get, or names would reach the wrong
	// field.
	int ordinal;
	if (parameterName == null) {
		ordinal = -1;
	}
	else {
		switch (parameterName) {
			case "commisionsOnTransactions": ordinal = 0; break;
			case "commissionMethod": ordinal = 1; break;
			case "quota": ordinal = 2; break;
			case "revenue": ordinal = 3; break;
			default: ordinal = -1;
		}
	}
  	return ordinal;
  }

  public ArrayList<String> getAllVars() {
    // Capacity 4 matches the four names that addAllVars adds.
    ArrayList<String> result = new ArrayList<>(4);
    addAllVars(result);
    return result;
  }

  protected static void addAllVars(ArrayList<String> result) {
	result.add("commisionsOnTransactions");
	result.add("revenue");
	result.add("quota");
	result.add("commissionMethod");
  }

  @Override
  public void reset() {
	quota = null;
	commisionsOnTransactions = null;
	revenue = null;
	commissionMethod = null;
    // allowUpdate is inherited and is set back to true after the fields are cleared.
    allowUpdate = true;
  }

}
