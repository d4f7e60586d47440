/*
 * Carries one sale, its amount, channel and product, as a mutable bean that Jackson binds to
 * "amount", "channel" and "product"; the recognized-revenue decision takes it as its only input.
 */
package decisions.compensation.commissions.data;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("transaction")
public class Transaction {
    
	@JsonProperty("amount")
    protected double _amount;

	@JsonProperty("amount")
    public double getAmount() {
        return _amount;
    }

	@JsonProperty("amount")
	public void setAmount(double amount) {
        _amount = amount;
    }

    @JsonProperty("channel")
    protected Channel _channel;

    @JsonProperty("channel")
    public Channel getChannel() {
        return _channel;
    }

    @JsonProperty("channel")
    public void setChannel(Channel p_channel) {
        _channel = p_channel;
    }

    @JsonProperty("product")
    protected Product _product;

    @JsonProperty("product")
    public Product getProduct() {
        return _product;
    }

    @JsonProperty("product")
    public void setProduct(Product p_product) {
        _product = p_product;
    }

    /**
     * Sets all three fields at once; channel and product are stored as given, null included.
     */
    public Transaction(double amount, Channel channel, Product product) {
        _amount = amount;
        _channel = channel;
        _product = product;
    }

    /**
     * Leaves amount at 0.0 and channel and product null until setters fill them, as Jackson
     * deserialization does.
     */
    public Transaction(){
    }
}
