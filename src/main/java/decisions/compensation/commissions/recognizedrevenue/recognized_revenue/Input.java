/*
 * Wraps the decision's single parameter, a Transaction, converting it to and from a name-keyed
 * map, building a sample value and printing a summary.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue;

import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.rules.engine.annotations.GeneratedWrapperType;

import java.util.HashMap;
import java.util.Map;

@GeneratedWrapperType
public class Input implements ConvenientInput {

public decisions.compensation.commissions.data.Transaction transaction;

public void set(Map<String, java.lang.Object> parameters) {
  // A missing "transaction" key leaves the current value untouched; a value of another type fails
  // the cast with ClassCastException.
  if(parameters.containsKey("transaction")) transaction = (decisions.compensation.commissions.data.Transaction )parameters.get("transaction");}

public Map<String, java.lang.Object> asMap() {
  Map<String, java.lang.Object> parameters= new HashMap<>();
  // The key is always present, with a null value if no transaction was set.
  parameters.put("transaction", transaction);
  return parameters;}

public void initExample() {
  transaction = createExampleOfTransaction0();}

public String toString() {
  StringBuilder sb= new StringBuilder();
  // Transaction defines no toString, so this prints the default class-and-hash form.
  sb.append("transaction").append(" = ").append(transaction).append("");
  return sb.toString();}

public decisions.compensation.commissions.data.Transaction createExampleOfTransaction0() {
  decisions.compensation.commissions.data.Transaction transaction= new decisions.compensation.commissions.data.Transaction();
  transaction.setAmount(1.5);
  transaction.setChannel(decisions.compensation.commissions.data.Channel.direct);
  transaction.setProduct(decisions.compensation.commissions.data.Product.services);
  return transaction;
}
}
