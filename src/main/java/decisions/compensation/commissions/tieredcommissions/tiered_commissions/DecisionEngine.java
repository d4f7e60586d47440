/*
 * Runs the tiered-commission decision graph: it creates inputs backed by EngineDataClass, sets up
 * its engine services, and runs the four nodes in a fixed order. Each input it builds pairs this
 * engine with data. Data created here is passed with closeData true, and caller-supplied data with
 * false. runNodes is the step that evaluates the graph, one node after another.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine{
    
    protected EngineDataClass engineData;
    
    public DecisionEngine(DecisionEngineDefinition definition, EngineService...engineServices){
        super("TieredCommissions-tiered-commissions", definition, engineServices);
    }
    
    @Override
    public AbstractDeciaEngineInput createInput(){
        // No run context is available here, so the new data gets null.
        return new DeciaInput(this, new EngineDataClass(null, this), true);
    }
    
    @Override
    public DeciaInput createInput(EngineData engineData){
        return new DeciaInput(this, engineData, false);
    }
    
    @Override
    public DeciaInput createInput(RunContext runContext){
        return new DeciaInput(this, new EngineDataClass(runContext, this), true);
    }
    
    @Override
    public void runNodes(DeciaEngineInput deciaEngineInput) {
        runNodes_0(deciaEngineInput);
    }
    
    /**
     * An EngineServiceRuntimeException is rethrown as is so it is not wrapped twice; any other
     * exception is wrapped in one with a fixed message.
     */
    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices){
        try {
            EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException ex){
            throw ex;
        } catch (Exception ex) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
        }
    }
    private void runNodes_0(DeciaEngineInput deciaEngineInput) {
        // Nodes run one at a time in this fixed order; each name must match a key that
        // DecisionEngineDefinition puts into nodesMap.
        runNode("Revenue", deciaEngineInput);
        runNode("Quota", deciaEngineInput);
        runNode("Tiers", deciaEngineInput);
        runNode("Tiered commissions", deciaEngineInput);
    }
    
}
