/*
 * Runs the commission decision as a fixed sequence of named nodes over one data object per input.
 * createInput either builds that data object fresh, with or without a RunContext, or wraps
 * existing EngineData. runNodes then walks the nine node names in order, and each name matches a
 * key that the definition registers in its nodes map. Service setup turns unexpected failures into
 * EngineServiceRuntimeException.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions;

import com.ibm.decision.run.RunContext;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngine;
import com.ibm.rules.engine.decia.runtime.impl.AbstractDeciaEngineInput;
import com.ibm.rules.engine.decia.runtime.internal.DeciaEngineInput;
import com.ibm.rules.engine.runtime.EngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineDataClass;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;

public class DecisionEngine extends AbstractDeciaEngine {
    protected EngineDataClass engineData;

    public DecisionEngine(DecisionEngineDefinition definition, EngineService... services) {
        super("SalesCommissions-sales-commissions", definition, services);
    }

    @Override
    public AbstractDeciaEngineInput createInput() {
        // Same as createInput(RunContext) with a null context; true marks the data as newly built.
        return new DeciaInput(this, new EngineDataClass((RunContext) null, this), true);
    }

    @Override
    public DeciaInput createInput(EngineData engineData) {
        // false: the given data is wrapped, not newly created.
        return new DeciaInput(this, engineData, false);
    }

    @Override
    public DeciaInput createInput(RunContext runContext) {
        return new DeciaInput(this, new EngineDataClass(runContext, this), true);
    }

    @Override
    public void runNodes(DeciaEngineInput deciaEngineInput) {
        runAllNodes(deciaEngineInput);
    }

    @Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
        try {
            EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
            return new EngineServiceHandlerImpl(engineServices);
        } catch (EngineServiceRuntimeException engineServiceRuntimeException) {
            // Rethrown as is, so the catch below does not wrap it a second time.
            throw engineServiceRuntimeException;
        } catch (Exception exception) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", exception);
        }
    }

    /**
     * Node names must match the keys in DecisionEngineDefinition.putNodes character for character,
     * spelling included; the four input nodes run first and Sales commissions runs last.
     */
    private void runAllNodes(DeciaEngineInput input) {
        runNode("Transactions", input);
        runNode("New accounts", input);
        runNode("Quota", input);
        runNode("Commission method", input);
        runNode("Revenue", input);
        runNode("New account bonus", input);
        runNode("Commisions on transactions", input);
        runNode("Incentives", input);
        runNode("Sales commissions", input);
    }
}
