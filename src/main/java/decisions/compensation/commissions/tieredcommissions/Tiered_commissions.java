/*
 * Entry point for the tiered-commission decision: it takes revenue and quota and returns the
 * computed commission. One engine definition is built when the class loads and is shared; each
 * Tiered_commissions instance creates its own engine from it. run writes the inputs into fresh
 * engine data, executes the engine, and reads tieredCommissions from the data that the execution
 * returns.
 */
package decisions.compensation.commissions.tieredcommissions;

import com.ibm.decision.run.Decision;
import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.internal.Engine;
import com.ibm.rules.engine.runtime.internal.EngineDefinition;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineDataClass;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.DecisionEngineDefinition;
import decisions.compensation.commissions.tieredcommissions.tiered_commissions.Input;

public class Tiered_commissions implements Decision {
    
    
    static final EngineDefinition definition;
    private final Engine engine;
    
    static {
        definition = new DecisionEngineDefinition(new EngineService[0]);
    }
    
    public Tiered_commissions(){
        engine = definition.createEngine();
    }
    
    public Double run(Input input, RunContext runContext){
        
        // Makes a new input with its own data on each call, so values from an earlier run do not
        // carry over.
        EngineInput engineInput = engine.createInput(runContext);
        EngineDataClass engineData = (EngineDataClass) engineInput.getData();
        engineData.revenue = input.revenue;
        engineData.quota = input.quota;
        
        // The result is read from the data returned by execute, not from the data filled in above.
        engineData = (EngineDataClass) engine.execute(engineInput).getData();
        
        return engineData.tieredCommissions;
    }
    
    public static Double run(RunContext runContext, Double revenue, Double quota){
        Input input = new Input();
        input.revenue = revenue;
        input.quota = quota;
        // Each static call builds a new runner and so a new engine; only the static definition is
        // reused.
        Tiered_commissions runner = new Tiered_commissions();
        Double result = runner.run(input, runContext);
        return result;
    }
    
    public static Double run( Double revenue, Double quota){
        // Runs with a null run context.
        return run(null, revenue, quota);
    }
}
