/*
 * Holds the three decision variables as public nullable fields and gives the engine access to them
 * by name. fieldIndex maps a name to a slot from 0 to 2, and get and put switch on that slot to
 * read the matching field or cast and write it. getAllVars lists the names in slot order, and the
 * static signature declares each one as an INOUT parameter with its type name in the same order,
 * so adding a variable means changing all four places together. reset sets every field back to
 * null.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;

/**
 * The decision-level data: every variable of the decision's node graph.
 */
public class EngineDataClass extends AbstractEngineData {
  public static final EngineSignature __signature = initSignature();

  public Transaction transaction = null;
  public Double recognizedRevenueRate = null;
  public Double recognizedRevenue = null;

  public EngineSignature getSignature() {
    return __signature;
  }

  public EngineDataClass(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  /**
   * Returns -1 for null or for any name not listed, which sends get and put to their default
   * branch; e.g. "recognizedRevenue" gives 2, while "RecognizedRevenue" gives -1 because a String
   * switch is case-sensitive.
   */
  protected static int fieldIndex(String var) {
    if (var == null) {
      return -1;
    }
    switch (var) {
      case "transaction": return 0;
      case "recognizedRevenueRate": return 1;
      case "recognizedRevenue": return 2;
      default: return -1;
    }
  }

  public Object get(String var) {
    Object value;
    switch (fieldIndex(var)) {
      case 0: value = transaction; break;
      case 1: value = recognizedRevenueRate; break;
      case 2: value = recognizedRevenue; break;
      default: value = wrongRulesetParameter(var); break;
    }
    return value;
  }

  public void put(String var, Object value) {
    switch (fieldIndex(var)) {
      case 0: transaction = (Transaction) value; break;
      // A value of any other runtime type throws ClassCastException here; null passes the cast and
      // clears the field.
      case 1: recognizedRevenueRate = (Double) value; break;
      case 2: recognizedRevenue = (Double) value; break;
      default: wrongRulesetParameter(var);
    }
  }

  public ArrayList<String> getAllVars() {
    ArrayList<String> list = new ArrayList<String>(3);
    list.add("transaction");
    list.add("recognizedRevenueRate");
    list.add("recognizedRevenue");
    return list;
  }

  public void update() {
  }

  public void reset() {
    transaction = null;
    recognizedRevenueRate = null;
    recognizedRevenue = null;
    this.allowUpdate = true;
  }

  private static EngineSignature initSignature() {
    EngineSignature.Parameter[] params = new EngineSignature.Parameter[3];
    params[0] = new EngineSignatureImpl.ParameterImpl("transaction", "decisions.compensation.commissions.data.Transaction", InoutModifier.INOUT, null, null, 0);
    params[1] = new EngineSignatureImpl.ParameterImpl("recognizedRevenueRate", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[2] = new EngineSignatureImpl.ParameterImpl("recognizedRevenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(params);
  }
}
