/*
 * Holds the nine decision variables, from the transaction list and counts through to the final
 * salesCommissions, as public nullable fields that the engine reads and writes by name. fieldIndex
 * turns a name into a slot from 0 to 8, and get and put switch on that slot, so the names in
 * fieldIndex, the switch cases, getAllVars and the signature array must stay in the same order and
 * spelling, commisionsOnTransactions included. reset nulls every field and sets allowUpdate, which
 * is inherited from AbstractEngineData.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.runtime.InoutModifier;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.runtime.impl.EngineSignatureImpl;
import com.ibm.rules.engine.service.EngineServices;

import decisions.compensation.commissions.data.CommissionMethod;
import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The decision-level data: every variable of the decision's node graph.
 */
public class EngineDataClass extends AbstractEngineData {
  /**
   * Built once when the class loads and shared by every instance, since getSignature hands back
   * this same object.
   */
  public static final EngineSignature __signature = initSignature();

  public List<Transaction> transactions = null;
  public Long newAccounts = null;
  public Double quota = null;
  public CommissionMethod commissionMethod = null;
  public Double revenue = null;
  public Double newAccountBonus = null;
  public Double commisionsOnTransactions = null;
  public Double incentives = null;
  public Double salesCommissions = null;

  public EngineSignature getSignature() {
    return __signature;
  }

  public EngineDataClass(RunContext runContext, EngineServices engineServices) {
    super(runContext, engineServices);
  }

  /**
   * Slots follow declaration order; e.g. "quota" gives 2 and "salesCommissions" gives 8, while
   * null, an unknown name, or a name in another case such as "Quota" gives -1.
   */
  protected static int fieldIndex(String var) {
    if (var == null) {
      return -1;
    }
    switch (var) {
      case "transactions": return 0;
      case "newAccounts": return 1;
      case "quota": return 2;
      case "commissionMethod": return 3;
      case "revenue": return 4;
      case "newAccountBonus": return 5;
      case "commisionsOnTransactions": return 6;
      case "incentives": return 7;
      case "salesCommissions": return 8;
      default: return -1;
    }
  }

  public Object get(String var) {
    Object value;
    switch (fieldIndex(var)) {
      case 0: value = transactions; break;
      case 1: value = newAccounts; break;
      case 2: value = quota; break;
      case 3: value = commissionMethod; break;
      case 4: value = revenue; break;
      case 5: value = newAccountBonus; break;
      case 6: value = commisionsOnTransactions; break;
      case 7: value = incentives; break;
      case 8: value = salesCommissions; break;
      default: value = wrongRulesetParameter(var); break;
    }
    return value;
  }

  public void put(String var, Object value) {
    switch (fieldIndex(var)) {
      // Generic types are erased at run time, so this cast only checks that the value is a List;
      // its elements are not checked as Transaction until code reads them as such.
      case 0: transactions = (List<Transaction>) value; break;
      // A boxed Integer throws ClassCastException here, because a cast does not widen between
      // wrapper types; the value must already be a Long or null.
      case 1: newAccounts = (Long) value; break;
      case 2: quota = (Double) value; break;
      case 3: commissionMethod = (CommissionMethod) value; break;
      case 4: revenue = (Double) value; break;
      case 5: newAccountBonus = (Double) value; break;
      case 6: commisionsOnTransactions = (Double) value; break;
      case 7: incentives = (Double) value; break;
      case 8: salesCommissions = (Double) value; break;
      default: wrongRulesetParameter(var);
    }
  }

  public ArrayList<String> getAllVars() {
    // Capacity 9 matches the nine names added below.
    ArrayList<String> list = new ArrayList<String>(9);
    list.add("transactions");
    list.add("newAccounts");
    list.add("quota");
    list.add("commissionMethod");
    list.add("revenue");
    list.add("newAccountBonus");
    list.add("commisionsOnTransactions");
    list.add("incentives");
    list.add("salesCommissions");
    return list;
  }

  /**
   * Empty: a call leaves every field as it is.
   */
  public void update() {
  }

  /**
   * Every variable goes back to null, the same value each field starts with at construction.
   */
  public void reset() {
    transactions = null;
    newAccounts = null;
    quota = null;
    commissionMethod = null;
    revenue = null;
    newAccountBonus = null;
    commisionsOnTransactions = null;
    incentives = null;
    salesCommissions = null;
    this.allowUpdate = true;
  }

  private static EngineSignature initSignature() {
    // The array index of each parameter is the same slot number that fieldIndex returns for its
    // name.
    EngineSignature.Parameter[] params = new EngineSignature.Parameter[9];
    params[0] = new EngineSignatureImpl.ParameterImpl("transactions", "java.util.List<decisions.compensation.commissions.data.Transaction>", InoutModifier.INOUT, null, null, 0);
    params[1] = new EngineSignatureImpl.ParameterImpl("newAccounts", "java.lang.Long", InoutModifier.INOUT, null, null, 0);
    params[2] = new EngineSignatureImpl.ParameterImpl("quota", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[3] = new EngineSignatureImpl.ParameterImpl("commissionMethod", "decisions.compensation.commissions.data.CommissionMethod", InoutModifier.INOUT, null, null, 0);
    params[4] = new EngineSignatureImpl.ParameterImpl("revenue", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[5] = new EngineSignatureImpl.ParameterImpl("newAccountBonus", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[6] = new EngineSignatureImpl.ParameterImpl("commisionsOnTransactions", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[7] = new EngineSignatureImpl.ParameterImpl("incentives", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    params[8] = new EngineSignatureImpl.ParameterImpl("salesCommissions", "java.lang.Double", InoutModifier.INOUT, null, null, 0);
    return new EngineSignatureImpl(params);
  }
}
