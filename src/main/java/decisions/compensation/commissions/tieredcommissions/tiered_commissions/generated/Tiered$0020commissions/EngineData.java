/*
 * Holds the four ruleset parameters of the tiered commissions decision as public fields and
 * exposes them to the rule engine by name. The four are tiers, revenue, quota and the
 * tieredCommissions result. get and put route each name through $smallStrSwitch$3 to a slot index
 * and then to its field, and reset sets every field back to null. The static signature marks all
 * four parameters INOUT, so each can be both supplied and read back.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Tier;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class EngineData extends AbstractEngineData {

  public Double tieredCommissions = null;
  public List<Tier> tiers = null;
  public Double revenue = null;
  public Double quota = null;

  /**
   * Built once at class load and shared by every instance.
   */
  public static final EngineSignature __signature = initSignature();
  @Override
  public EngineSignature getSignature() { return __signature; }

  public EngineData(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  public EngineData(EngineServices engineServices) {
    this(null, engineServices);
  }

  // Maps a parameter name to its slot index, or -1 if unknown.
  protected static int $smallStrSwitch$3(String name) {
    // Switching on String.hashCode narrows each name to one equals check, which rejects other
    // strings with the same hash; a null name becomes -1 and matches no label. Example: "tiers"
    // hits 110357201, passes equals and gives slot 3.
    switch (name != null ? name.hashCode() : -1) {
      case 1099842588:
        return name.equals("revenue") ? 1 : -1;
      case 107953784:
        return name.equals("quota") ? 0 : -1;
      case 110357201:
        return name.equals("tiers") ? 3 : -1;
      case -232832985:
        return name.equals("tieredCommissions") ? 2 : -1;
    }
    return -1;
  }

  @Override
  public Object get(String name) {
    switch ($smallStrSwitch$3(name)) {
      case 0: return quota;
      case 1: return revenue;
      case 2: return tieredCommissions;
      case 3: return tiers;
      // Unknown or null names go to wrongRulesetParameter, whose result is returned.
      default: return wrongRulesetParameter(name);
    }
  }

  /**
   * Returns a new list on each call, in getAllVars3 order.
   */
  public ArrayList<String> getAllVars() {
    ArrayList<String> vars = new ArrayList<String>(4);
    getAllVars3(vars);
    return vars;
  }

  @Override
  public void update() {
  }

  @Override
  public void reset() {
    revenue = null;
    tieredCommissions = null;
    quota = null;
    tiers = null;
    super.allowUpdate = true;
  }

  protected static void getAllVars3(ArrayList<String> vars) {
    vars.add("tieredCommissions");
    vars.add("tiers");
    vars.add("revenue");
    vars.add("quota");
  }

  @Override
  public void put(String name, Object value) {
    switch ($smallStrSwitch$3(name)) {
      // A value of another type throws ClassCastException; null is accepted and clears the field.
      case 0: quota = (Double)value; break;
      case 1: revenue = (Double)value; break;
      case 2: tieredCommissions = (Double)value; break;
      case 3: tiers = (List<Tier>)value; break;
      default: wrongRulesetParameter(name);
    }
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[4];
    int pos = 0;
    // This order defines the signature's parameter order, separate from the slot indices used by
    // get and put.
    parameters[pos++] = new EngineSignatureImpl.ParameterImpl("tiers", "java.util.List<decisions.compensation.commissions.data.Tier>", InoutModifier.INOUT, null, null, 0);
    parameters[pos++] = new EngineSignatureImpl.ParameterImpl("tieredCommissions", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    parameters[pos++] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    parameters[pos++] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(parameters);
  }
}
