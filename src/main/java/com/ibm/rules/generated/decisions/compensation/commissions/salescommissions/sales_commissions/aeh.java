package com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions;

/**
 * Automatic exception handling: tells the exceptions that a missing (null) value raises in a condition.
 */
public class aeh {

  public static boolean hasSoftException(Exception e) {
    return e instanceof NullPointerException;
  }
}
