/*
 * Holds the four decision inputs as public fields and converts them to and from a string-keyed
 * map. set copies only the keys present in the map, asMap always writes all four, and initExample
 * fills the fields with sample values, including one sample transaction.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import decisions.compensation.commissions.data.Channel;
import decisions.compensation.commissions.data.CommissionMethod;
import decisions.compensation.commissions.data.Product;
import decisions.compensation.commissions.data.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@GeneratedWrapperType
public class Input implements ConvenientInput {

    public List<Transaction> transactions;
    public Long newAccounts;
    public Double quota;
    public CommissionMethod commissionMethod;

    @Override
    public void set(Map<String, Object> inputAsMap) {
        // An absent key leaves the field untouched, while a present key with a null value sets it
        // to null. A value of another type fails its cast; for example, an Integer 1000 under
        // newAccounts throws ClassCastException because it is cast to Long.
        if (inputAsMap.containsKey("transactions")) {
            transactions = (List<Transaction>) inputAsMap.get("transactions");
        }
        if (inputAsMap.containsKey("newAccounts")) {
            newAccounts = (Long) inputAsMap.get("newAccounts");
        }
        if (inputAsMap.containsKey("quota")) {
            quota = (Double) inputAsMap.get("quota");
        }
        if (inputAsMap.containsKey("commissionMethod")) {
            commissionMethod = (CommissionMethod) inputAsMap.get("commissionMethod");
        }
    }

    @Override
    public Map<String, Object> asMap() {
        // Null fields are still written as keys, so set(asMap()) on another Input copies every
        // field, nulls included.
        Map<String, Object> inputAsMap = new HashMap<String, Object>();
        inputAsMap.put("transactions", this.transactions);
        inputAsMap.put("newAccounts", this.newAccounts);
        inputAsMap.put("quota", this.quota);
        inputAsMap.put("commissionMethod", this.commissionMethod);
        return inputAsMap;
    }

    @Override
    public void initExample() {
        // Wrapped in an ArrayList because singletonList cannot be changed; this keeps the sample
        // list editable.
        transactions = new ArrayList<>(Collections.singletonList(createExampleOfTransaction0()));
        newAccounts = 1000L;
        quota = 1.5;
        commissionMethod = CommissionMethod.revenueCommissions;
    }

    @Override
    public String toString() {
        return "transactions = " + transactions + ", newAccounts = " + newAccounts + ", quota = " + quota
                + ", commissionMethod = " + commissionMethod;
    }

    public Transaction createExampleOfTransaction0() {
        Transaction obj = new Transaction();
        obj.setAmount(1.5);
        obj.setChannel(Channel.direct);
        obj.setProduct(Product.services);
        return obj;
    }

}
