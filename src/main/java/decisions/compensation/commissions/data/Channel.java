/*
 * The two sales channels of a transaction, serialized by Jackson as "Direct" and "Indirect".
 */
package decisions.compensation.commissions.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("channel")
public enum Channel {
    @JsonProperty("Direct")
	direct,
    @JsonProperty("Indirect")
    indirect
}
