package com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions;

/**
 * Automatic exception handling: tells the exceptions that a missing (null) value raises in a condition.
 */
public class aeh {

  public static boolean hasSoftException(Exception e) {
    return e instanceof NullPointerException;
  }
}
