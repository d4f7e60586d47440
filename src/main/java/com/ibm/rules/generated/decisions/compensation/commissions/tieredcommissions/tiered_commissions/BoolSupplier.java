/*
 * A no-argument callback that returns a boolean and may throw any Exception.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions;

@FunctionalInterface
public interface BoolSupplier {
  boolean get() throws Exception;
}
