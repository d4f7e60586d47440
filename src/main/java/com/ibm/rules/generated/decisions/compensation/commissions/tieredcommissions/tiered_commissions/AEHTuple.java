package com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions;

/**
 * The value of an evaluated condition, with the exception it raised, if any.
 */
public class AEHTuple {
  public final boolean value;
  public final Exception exception;

  public AEHTuple(boolean value, Exception exception) {
    this.value = value;
    this.exception = exception;
  }
}
