/*
 * Bag of seven public string properties for one rule; each field starts null, and nothing here
 * checks, copies or freezes them.
 */
package com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions;

public class RuleProperties {
  public String ilog$002erules$002ebusiness_name;
  public String ilog$002erules$002edt;
  public String ilog$002erules$002epackage_name;
  public String packageExecutionName;
  public String ruleExecutionName;
  public String ruleExecutionShortName;
  public String status;
}
