/*
 * Holds the four variables of the tiered decision, namely revenue, quota, the list of tiers and
 * the resulting tieredCommissions, as public nullable fields reached by name. fieldIndex maps a
 * name to a slot from 0 to 3; get and put switch on it, and getAllVars and the signature list the
 * same names in that slot order. A caller can list the names, then read or write each through get
 * and put; reset returns them all to null.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Tier;

import java.util.ArrayList;
import java.util.List;

/**
 * The decision-level data: every variable of the decision's node graph.
 */
public class EngineDataClass extends AbstractEngineData {
  public static final EngineSignature __signature = initSignature();

  public Double revenue = null;
  public Double quota = null;
  public List<Tier> tiers = null;
  public Double tieredCommissions = null;

  public EngineSignature getSignature() {
    return __signature;
  }

  public EngineDataClass(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  /**
   * e.g. "tiers" gives 2; null or any name not among the four gives -1, which get and put pass to
   * wrongRulesetParameter.
   */
  protected static int fieldIndex(String var) {
    if (var == null) {
      return -1;
    }
    switch (var) {
      case "revenue": return 0;
      case "quota": return 1;
      case "tiers": return 2;
      case "tieredCommissions": return 3;
      default: return -1;
    }
  }

  public Object get(String var) {
    Object value;
    switch (fieldIndex(var)) {
      case 0: value = revenue; break;
      case 1: value = quota; break;
      case 2: value = tiers; break;
      case 3: value = tieredCommissions; break;
      default: value = wrongRulesetParameter(var); break;
    }
    return value;
  }

  public void put(String var, Object value) {
    switch (fieldIndex(var)) {
      case 0: revenue = (Double) value; break;
      case 1: quota = (Double) value; break;
      // The cast checks only that the value is a List, since element types are erased; a list
      // holding non-Tier elements fails later, when an element is read as a Tier.
      case 2: tiers = (List<Tier>) value; break;
      case 3: tieredCommissions = (Double) value; break;
      default: wrongRulesetParameter(var);
    }
  }

  public ArrayList<String> getAllVars() {
    // Capacity 4 matches the four names added, in slot order.
    ArrayList<String> list = new ArrayList<String>(4);
    list.add("revenue");
    list.add("quota");
    list.add("tiers");
    list.add("tieredCommissions");
    return list;
  }

  public void update() {
  }

  /**
   * Clears all four variables, then sets the inherited allowUpdate flag.
   */
  public void reset() {
    revenue = null;
    quota = null;
    tiers = null;
    tieredCommissions = null;
    this.allowUpdate = true;
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] params = new EngineSignature.Parameter[4];
    params[0] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[1] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[2] = new EngineSignatureImpl.ParameterImpl("tiers", "java.util.List<decisions.compensation.commissions.data.Tier>", InoutModifier.INOUT, null, null, 0);
    params[3] = new EngineSignatureImpl.ParameterImpl("tieredCommissions", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(params);
  }
}
