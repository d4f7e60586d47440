/*
 * Holds the two INOUT ruleset variables, newAccountBonus and newAccounts, for one rule-engine run
 * and lets the engine reach them by name. indexOfName turns a name into a slot number, and get and
 * put switch on that slot to read or write the matching typed field. The names must stay in step
 * across indexOfName, addAllVars, reset and initSignature.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData
  extends AbstractEngineData
{
  
  /**
   * Built once at class load and shared by every instance; getSignature returns this same object.
   */
  public static final EngineSignature __signature = initSignature();
  public Double newAccountBonus = null;
  public Long newAccounts = null;

  public EngineSignature getSignature() {
    return __signature;
  }

  public EngineData(RunContext env, EngineServices services) {
    super(env, services);
  }

  public EngineData(EngineServices ruleEngineServices) {
    this(null, ruleEngineServices);
  }

  /**
   * Returns 0 or 1 for the two known names and -1 for null or any other name; the hash switch
   * narrows the candidates and equals confirms the match, so a name that only shares a hash code
   * still gets -1.
   */
  protected static int indexOfName(String name) {
    int result = -1;
    if (null == name) {
      return -1;
    }
    switch (name.hashCode()) {
      case-521238606:
        if (name.equals("newAccountBonus")) {
          result = 0;
          if (name.equals("newAccountBonus")) {
            return result;
          }
        }
      case-880399962:
        if (name.equals("newAccounts")) {
          result = 1;
          if (name.equals("newAccounts")) {
            return result;
          }
        }
    }
    return -1;
  }

  public Object get(String varName) {
    switch (indexOfName(varName)) {
      case 0:
        return this.newAccountBonus;
      case 1:
        return this.newAccounts;
    }
    // Reached for null or any unknown name; the value returned here comes from the inherited
    // wrongRulesetParameter.
    return wrongRulesetParameter(varName);
  }

  public void update() {}

  public ArrayList<String> getAllVars() {
    ArrayList<String> vars = new ArrayList(2);
    addAllVars(vars);
    return vars;
  }

  protected static void addAllVars(ArrayList<String> vars) {
    vars.add("newAccountBonus");
    vars.add("newAccounts");
  }

  /**
   * Sets both variables back to null and re-enables updates through the inherited allowUpdate
   * flag.
   */
  public void reset() {
    this.newAccountBonus = null;
    this.newAccounts = null;
    this.allowUpdate = true;
  }

  /**
   * A value of the wrong type fails the cast with ClassCastException, while null is accepted and
   * clears the field.
   */
  public void put(String varName, Object value) {
    switch (indexOfName(varName)) {
      case 0:
        this.newAccountBonus = (Double)value;
        break;
      case 1:
        this.newAccounts = (Long)value;
        break;
      default:
        wrongRulesetParameter(varName);
    }
  }

  private static EngineSignature initSignature() {
    return new EngineSignatureImpl(new EngineSignature.Parameter[] { new EngineSignatureImpl.ParameterImpl("newAccountBonus", "java.lang.Double", InoutModifier.INOUT, null, null, 0), 
      new EngineSignatureImpl.ParameterImpl("newAccounts", "java.lang.Long", InoutModifier.INOUT, null, null, 0) });
  }

}
