/*
 * A no-argument callback that returns a boolean and may throw any Exception.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

@FunctionalInterface
public interface BoolSupplier {
  boolean get() throws Exception;
}
