/*
 * Entry point of the recognized-revenue decision: it takes a Transaction, copies it into the rules
 * engine's data object, executes the engine and returns the recognizedRevenue value found in the
 * data after execution. One engine definition is shared by the class, while each instance creates
 * its own engine from it. The static run helpers wrap the transaction in an Input and build a
 * fresh instance, and so a fresh engine, on every call.
 */
package decisions.compensation.commissions.recognizedrevenue;

import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineDataClass;

import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.DecisionEngineDefinition;

public class Recognized_revenue implements com.ibm.decision.run.Decision {
	/**
	 * Built once when the class loads, so the decision nodes in DecisionEngineDefinition are
	 * created a single time for all instances.
	 */
	static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);
	private final com.ibm.rules.engine.runtime.internal.Engine engine;

	public Recognized_revenue() {
		engine = definition.createEngine();
	}

	public static java.lang.Double run(com.ibm.decision.run.RunContext runContext, decisions.compensation.commissions.data.Transaction transaction) {
			decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input in = new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input();
			in.transaction = transaction;
			return new decisions.compensation.commissions.recognizedrevenue.Recognized_revenue().run(in, runContext);
	}

	public static java.lang.Double run(decisions.compensation.commissions.data.Transaction transaction) {
			decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input in = new decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input();
			in.transaction = transaction;
			// Passes a null run context, which DecisionEngine.createInput(RunContext) hands on to
			// the new EngineDataClass.
			return new decisions.compensation.commissions.recognizedrevenue.Recognized_revenue().run(in, (com.ibm.decision.run.RunContext) null);
	}

	public java.lang.Double run(decisions.compensation.commissions.recognizedrevenue.recognized_revenue.Input inputWrapper, com.ibm.decision.run.RunContext runContext) {
		EngineInput in = engine.createInput(runContext);
		((EngineDataClass) in.getData()).transaction = inputWrapper.transaction;
		return ((EngineDataClass) engine.execute(in).getData()).recognizedRevenue;
	}

}
