/*
 * Holds the two ruleset parameters, revenue and transactions, as public fields and exposes them to
 * the engine by name through get, put, reset and a static signature. Name lookups go through
 * propertyIndex, which maps each name to slot 0 or 1 and anything else to -1, which goes to the
 * default branch that reports an unknown parameter.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;
import java.util.List;

public class EngineData extends AbstractEngineData {
  /**
   * Built once when the class loads. Both parameters are declared INOUT, so the engine may read
   * and write each one.
   */
  public static final EngineSignature __signature = initSignature();

  public EngineSignature getSignature() { return __signature; }

  public Double revenue = null;
  public List<Transaction> transactions = null;

  public EngineData(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  public EngineData(EngineServices engineServices) {
    this(null, engineServices);
  }

  protected static int propertyIndex(String property) {
    // A null name becomes -1 and falls through to return -1. Each case still checks equals, so a
    // different name with the same hash code also gets -1.
    switch (property != null ? property.hashCode() : -1) {
      case 1099842588: return ("revenue".equals(property) ? 0 : -1);
      case 1954122069: return ("transactions".equals(property) ? 1 : -1);
    }
    return -1;
  }

  public Object get(String name) {
    switch(propertyIndex(name)) {
      case 0: return revenue;
      case 1: return transactions;
      default: return wrongRulesetParameter(name);
    }
  }

  protected static void addAllVars(ArrayList<String> list) {
    list.add("revenue");
    list.add("transactions");
  }

  public ArrayList<String> getAllVars() {
    ArrayList list = new ArrayList(2);
    addAllVars(list);
    return list;
  }

  public void update() {}

  /**
   * Clears both parameters to null so no value carries over into the next run, and sets
   * allowUpdate back to true.
   */
  public void reset() {
    revenue = null;
    transactions = null;
    allowUpdate = true;
  }

  public void put(String name, Object newValue) {
    switch(propertyIndex(name)) {
      // The casts throw ClassCastException when the value is not a Double or, for transactions,
      // not a List; the list's element type is not checked here.
      case 0: revenue = (Double) newValue; break;
      case 1: transactions = (List<Transaction>) newValue; break;
      default: wrongRulesetParameter(name);
    }
  }

  private static EngineSignature initSignature(){
    EngineSignature.Parameter[] parameters = new EngineSignature.Parameter[2];

    parameters [0] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT,null, null, 0);

    parameters [1] = new EngineSignatureImpl.ParameterImpl("transactions", "java.util.List<decisions.compensation.commissions.data.Transaction>", InoutModifier.INOUT,null, null, 0);

    EngineSignatureImpl signatureImpl = new EngineSignatureImpl(parameters);
    return signatureImpl;
  }
}
