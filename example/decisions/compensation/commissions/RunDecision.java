/*
 * Picks one of four commission decisions by the first command-line argument, fills that decision's
 * Input from its example values or from a JSON file named by the second argument, then prints the
 * input as JSON and the Double the decision returns. main chooses only the Input type and a lambda
 * that runs the matching decision class with one shared RunContext. run then reads, prints and
 * calls, in that order.
 */
package decisions.compensation.commissions;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.ConvenientInput;
import com.ibm.decision.run.impl.RunContextImpl;

import decisions.compensation.commissions.recognizedrevenue.Recognized_revenue;
import decisions.compensation.commissions.revenuecommissions.Revenue_commissions;
import decisions.compensation.commissions.salescommissions.Sales_commissions;
import decisions.compensation.commissions.tieredcommissions.Tiered_commissions;

import java.io.File;
import java.io.IOException;
import java.util.function.Function;

/**
 * Plays the host's part: runs a decision by name on its inputs, read from a JSON file or
 * the decision's example input, and prints the inputs and the result.
 */
public class RunDecision {

	public static void main(String[] args) throws IOException {
		RunContext runContext = new RunContextImpl();
		// Any argument after the second is ignored; e.g. "tiered_commissions in.json" sets file to
		// "in.json", while a lone decision name leaves it null and the example input is used.
		String file = args.length > 1 ? args[1] : null;
		switch (args.length > 0 ? args[0] : "") {
		case "recognized_revenue":
			run(new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input(), file,
					input -> new Recognized_revenue().run(input, runContext));
			break;
		case "revenue_commissions":
			run(new decisions.compensation.commissions.revenuecommissions.revenue_commissions.Input(), file,
					input -> new Revenue_commissions().run(input, runContext));
			break;
		case "tiered_commissions":
			run(new decisions.compensation.commissions.tieredcommissions.tiered_commissions.Input(), file,
					input -> new Tiered_commissions().run(input, runContext));
			break;
		case "sales_commissions":
			run(new decisions.compensation.commissions.salescommissions.sales_commissions.Input(), file,
					input -> new Sales_commissions().run(input, runContext));
			break;
		default:
			System.err.println("Usage: RunDecision <decision> [input.json], where <decision> is one of:"
					+ " recognized_revenue, revenue_commissions, tiered_commissions, sales_commissions");
			System.exit(1);
		}
	}

	private static <T extends ConvenientInput> void run(T input, String file, Function<T, Double> decision)
			throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		if (file == null) {
			input.initExample();
		} else {
			// readerForUpdating writes the file's properties into the existing input object, so
			// any property the JSON omits keeps the value the new Input already held.
			mapper.readerForUpdating(input).readValue(new File(file));
		}
		System.out.println("Input: " + mapper.writeValueAsString(input));
		System.out.println("Result: " + decision.apply(input));
	}
}
