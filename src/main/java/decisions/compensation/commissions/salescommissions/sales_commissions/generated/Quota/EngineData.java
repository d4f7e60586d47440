/*
 * Holds the one quota value, a Double, that a decision run reads and writes by name. get and put
 * match the exact name "quota" and pass any other name to wrongRulesetParameter. getAllVars and
 * the static signature declare the same name and type, so they have to change together.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Quota;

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

  public Double quota = null;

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
    if ("quota".equals(name)) {
      return this.quota;
    } else {
      return wrongRulesetParameter(name);
    }
  }

protected static void getAllVars7(ArrayList<String> __result)
  {
    // Adds to the caller's list, so several name lists can be gathered into one; getAllVars passes
    // a new list of capacity one.
    __result.add("quota");
  }

public ArrayList<String> getAllVars()
  {
    ArrayList<String> __result = new ArrayList<String>(1);
    getAllVars7(__result);
    return __result;
  }

public void update() {
  }

public void reset() {
    this.quota = null;
    super.allowUpdate = true;
  }

public void put(String name, Object value) {
    if ("quota".equals(name)) {
      // The cast needs a Double or null; a boxed Integer such as 80 or a Float fails with
      // ClassCastException instead of converting.
      this.quota = (Double) value;
    } else {
      wrongRulesetParameter(name);
    }
  }

private static EngineSignature initSignature() {
    EngineSignature.Parameter[] __params = new EngineSignature.Parameter[1];
    __params[0] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, (String)null, (String)null, 0);
    return new EngineSignatureImpl(__params);
  }
}
