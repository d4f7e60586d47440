/*
 * Holds the one newAccounts value, a Long, that a decision run reads and writes by name. get and
 * put compare the exact name string and pass any other name to wrongRulesetParameter. getAllVars
 * and the static signature declare the same name, so all four places must change together if the
 * parameter is renamed or retyped.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020accounts;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import java.util.ArrayList;

public class EngineData extends AbstractEngineData {

  /// <summary>
  /// The engine signature, containing the parameters' definitions of the dynamic execution.
  /// </summary>
  public static final EngineSignature __signature = initSignature();

  public Long newAccounts = null;

  public EngineData (RunContext context, EngineServices services) {
    super(context, services);
  }

  public EngineData (EngineServices services) {
    this((RunContext) null, services);
  }

  public EngineSignature getSignature() {
    return __signature;
  }

  public Object get(String name) {
    if ("newAccounts".equals(name)) {
      return this.newAccounts;
    } else {
      return wrongRulesetParameter(name);
    }
  }

  protected static void getAllVars4(ArrayList<String> __result)
  {
    // Appends to a list the caller supplies, so names can be collected into a larger list;
    // getAllVars passes a fresh one sized for the single entry.
    __result.add("newAccounts");
  }

  public ArrayList<String> getAllVars()
  {
    ArrayList<String> __result = new ArrayList<String>(1);
    getAllVars4(__result);
    return __result;
  }

  public void update() {
  }

  public void reset() {
    this.newAccounts = null;
    super.allowUpdate = true;
  }

  public void put(String name, Object value) {
    if ("newAccounts".equals(name)) {
      // The cast needs a Long or null: a boxed Integer such as 5 fails with ClassCastException
      // rather than widening to 5L.
      this.newAccounts = (Long) value;
    } else {
      wrongRulesetParameter(name);
    }
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] __params = new EngineSignature.Parameter[1];
    __params[0] = new EngineSignatureImpl.ParameterImpl("newAccounts", "java.lang.Long", InoutModifier.INOUT, (String)null, (String)null, 0);
    return new EngineSignatureImpl(__params);
  }
}
