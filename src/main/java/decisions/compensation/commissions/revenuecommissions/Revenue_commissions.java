/*
 * Entry point that computes a revenue-based commission from a revenue and a quota. A single static
 * engine definition is built when the class loads, and each instance creates its own engine from
 * it. The static `run` helpers wrap the two numbers in an `Input` and build a new decision for
 * each call. The instance `run` copies the fields into the engine's data, executes the engine and
 * reads back `revenueBasedCommissions`.
 */
package decisions.compensation.commissions.revenuecommissions;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineDataClass;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.DecisionEngineDefinition;
import decisions.compensation.commissions.revenuecommissions.revenue_commissions.Input;

public class Revenue_commissions implements Decision
{
	static final EngineDefinition definition;
	
	static
	{
		// Built with an empty service array, once per class load; every instance's engine comes
		// from this one definition.
		definition = new DecisionEngineDefinition(new EngineService[0]);
	}
	
	private final Engine engine;
	
	public static Double run(RunContext collectedData , Double revenue, Double quota){
		
		Input input = new Input();
		input.revenue = revenue;
		input.quota = quota;
	    // A new decision, and therefore a new engine, is made for each static call, so no engine
	    // state carries over between calls.
	    Revenue_commissions decision = new Revenue_commissions();
		return decision.run(input, collectedData);
	}

	public static Double run(Double revenue, Double quota){
	
		Input input = new Input();
		input.revenue = revenue;
		input.quota = quota;
		Revenue_commissions decision = new Revenue_commissions();
			// Passes no run context, so the engine input is created with a null context.
			return decision.run(input, (RunContext) null);
	}

    public Revenue_commissions(){
		engine = definition.createEngine();
	}

    public Double run(Input input, RunContext collectContext){
		// Engine data is created through the engine, bound to the given context (which may be
		// null).
		EngineInput decisionInput = engine.createInput(collectContext);
			EngineDataClass decisionData = (EngineDataClass) decisionInput.getData();
			decisionData.revenue = input.revenue;
			decisionData.quota = input.quota;
		// Reads the output from the data returned by `execute` rather than from `decisionData`.
		EngineDataClass engineResultData = (EngineDataClass) engine.execute(decisionInput).getData();

		Double result = engineResultData.revenueBasedCommissions;
		return result;
	}
}
