/*
 * Holds the three Double values exchanged with the rule engine (revenue, quota and
 * revenueBasedCommissions) as public fields, and lets callers read and write them by name. get and
 * put route a name through fieldIndex to one of the fields, getAllVars lists the three names, and
 * reset sets all three back to null. The static signature declares each of the three as an INOUT
 * Double parameter, and getSignature returns that one shared object.
 */
package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {
  public Double revenueBasedCommissions = null;
  public Double revenue = null;
  public Double quota = null;

  /**
   * Built once when the class loads, so every instance returns this same object from getSignature.
   */
  public static final EngineSignature __signature = initSignature();
  
  public EngineSignature getSignature() { 
    return __signature; 
  }

  public EngineData(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  public EngineData(EngineServices engineServices) {
    this(null, engineServices);
  }

  /**
   * Maps a ruleset parameter name to its field index, or -1 if the name is unknown.
   */
  protected static int fieldIndex(String var) {

    int index;
    // Switching on the String hash narrows the name to one candidate, and the equals check then
    // rejects any other name that has the same hash. A null name takes the -1 branch without
    // calling hashCode, so it yields -1. The indices 0 to 2 are used only by get and put and are
    // not the positions used in the signature.
    switch(var != null ? var.hashCode() : -1) {
      case -646412431:
        index = var.equals("revenueBasedCommissions") ? 2 : -1;
        break;
      case 107953784:
        index = var.equals("quota") ? 0 : -1;
        break;
      case 1099842588:
        index = var.equals("revenue") ? 1 : -1;
        break;
      default:
        index = -1;
        break;
    }
    return index;
  }

  public Object get(String var) {

    Object value;
    switch(fieldIndex(var)) {
      case 0:
        {
          value = this.quota;
          break;
        }
      case 1:
        {
          value = this.revenue;
          break;
        }
      case 2:
        {
          value = this.revenueBasedCommissions;
          break;
        }
      default:
        // An unknown or null name lands here, and whatever wrongRulesetParameter returns becomes
        // the value of get.
        value = wrongRulesetParameter(var);
    }
    return value;
  }

  protected static void getAllVars1(ArrayList<String> list) {

    list.add("revenueBasedCommissions");
    list.add("revenue");
    list.add("quota");
  }

  public ArrayList<String> getAllVars() {

    // Capacity 3 matches the three names added. The order is revenueBasedCommissions, revenue,
    // quota, and each call builds a new list.
    ArrayList<String> list = new ArrayList<String>(3);
    getAllVars1(list);
    return list;
  }

  public void update() {

  }

  public void reset() {

    this.revenueBasedCommissions = null;
    this.revenue = null;
    this.quota = null;
    this.allowUpdate = true;
  }

  public void put(String var, Object value) {

    switch(fieldIndex(var)) {
      case 0:
        {
          // The cast throws ClassCastException for a value that is not a Double, such as the
          // Integer 5. A null passes the cast and clears the field.
          this.quota = (Double)value;
          break;
        }
      case 1:
        {
          this.revenue = (Double)value;
          break;
        }
      case 2:
        {
          this.revenueBasedCommissions = (Double)value;
          break;
        }
      default:
        // For an unknown name no field changes, and unlike in get, the return of
        // wrongRulesetParameter is ignored.
        wrongRulesetParameter(var);
    }
  }

  private static EngineSignature initSignature() {

    // Parameter order here is revenue, revenueBasedCommissions, quota, which differs from the
    // fieldIndex numbering. All three are declared INOUT.
    EngineSignature.Parameter[] params = new EngineSignature.Parameter[3];
    params[0] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[1] = new EngineSignatureImpl.ParameterImpl("revenueBasedCommissions", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[2] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(params);
  }
}
