/*
 * The three product kinds a transaction can carry, serialized by Jackson as "Services", "Software"
 * and "Subscription".
 */
package decisions.compensation.commissions.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("product")
public enum Product {
	@JsonProperty("Services")
	services,
	@JsonProperty("Software")
	software,
	@JsonProperty("Subscription")
	subscription
}
