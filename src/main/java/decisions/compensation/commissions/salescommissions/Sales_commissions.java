/*
 * Computes a sales commission by feeding four inputs into a rules engine and reading back its
 * salesCommissions field. The static run helpers pack their arguments into an Input and hand it to
 * a new instance. That instance's run copies the Input fields into the engine's data object,
 * executes the engine and returns the result. The class shares one engine definition, and each
 * instance builds its own engine from it.
 */
package decisions.compensation.commissions.salescommissions;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineDataClass;

import decisions.compensation.commissions.data.CommissionMethod;
import decisions.compensation.commissions.data.Transaction;
import decisions.compensation.commissions.salescommissions.sales_commissions.DecisionEngineDefinition;
import decisions.compensation.commissions.salescommissions.sales_commissions.Input;

import java.util.List;

public class Sales_commissions implements Decision {
	/**
	 * Built once when the class loads, with no extra services; every instance's engine is created
	 * from it.
	 */
	static final EngineDefinition definition = new DecisionEngineDefinition(new EngineService[0]);

	public static Double run(RunContext runContext, List<Transaction> transactions, Long newAccounts, Double quota,
			CommissionMethod commissionMethod) {
		Input input = new Input();
		input.transactions = transactions;
		input.newAccounts = newAccounts;
		input.quota = quota;
		input.commissionMethod = commissionMethod;
		// Each static call creates a new instance, and so a new engine.
		return new Sales_commissions().run(input, runContext);
	}

	public static Double run(List<Transaction> transactions, Long newAccounts, Double quota,
			CommissionMethod commissionMethod) {
		Input input = new Input();
		input.transactions = transactions;
		input.newAccounts = newAccounts;
		input.quota = quota;
		input.commissionMethod = commissionMethod;
		// The null context reaches DecisionEngine.createInput(RunContext), which builds the data
		// object with a null RunContext.
		return new Sales_commissions().run(input, (RunContext) null);
	}

	private final Engine engine;

	public Sales_commissions() {
		engine = definition.createEngine();
	}

	public Double run(Input input, RunContext runContext) {
		// These four fields are the only inputs the engine receives here; a field left null in
		// Input reaches the engine as null.
		EngineInput engineInput = engine.createInput(runContext);
		EngineDataClass engineDataClass = (EngineDataClass) engineInput.getData();
		engineDataClass.transactions = input.transactions;
		engineDataClass.newAccounts = input.newAccounts;
		engineDataClass.quota = input.quota;
		engineDataClass.commissionMethod = input.commissionMethod;
		EngineDataClass engineDataClassResult = (EngineDataClass) engine.execute(engineInput).getData();
		return engineDataClassResult.salesCommissions;
	}
}
