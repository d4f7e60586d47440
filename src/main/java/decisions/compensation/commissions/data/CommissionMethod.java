/*
 * Names the two commission calculation methods; Jackson reads and writes them as
 * "RevenueCommissions" and "TieredCommissions".
 */
package decisions.compensation.commissions.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("commissionMethod")
public enum CommissionMethod {
	@JsonProperty("RevenueCommissions")
	revenueCommissions,
	@JsonProperty("TieredCommissions")
	tieredCommissions
}
