package decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RuleEngineObserverManager;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.EngineObserverManager;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.runtime.internal.EngineState;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenue_commissions.RuleProperties;

import decisions.compensation.commissions.revenuecommissions.revenue_commissions.generated.Revenue$0020based$0020commissions.EngineData;

import java.util.Collection;

/**
 * The abstract implementation of the sequential engines.
 */
public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

    protected EngineData engineData;
    public RuleEngineDefinition _definition;

    

    protected Collection<Object> wm;

    @Override
    public RuleEngineDefinition getDefinition() {
        return _definition;
    }

    @Override
    public EngineState getState() {
        // doesn't call isOver(), just considers the engine as not over by default
    	return !isEngineStopped() ?  EngineState.ONGOING : EngineState.STOPPED;
    }

    protected ExecutionController _controller;
    protected RuleGroup group;


    /**
     * The engine starts stopped: insert, retract, retractAll and stop throw IllegalStateException
     * until priorExecute runs.
     */
    public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService[] engineServices) {
        super(definition, engineServices);
        _definition = definition;
        group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
        stop = true;
        // Uses the engineServices field that the super constructor sets, so it must stay after
        // super.
        serviceHandler = createServiceHandler(this.engineServices);
    }


    @Override
    public void note(String message) {
       note(this, message);
    }
    
    protected int ruleCounter;
    protected boolean stop;
    protected String stopMessage;
    public String getStopMessage() {
        return stopMessage;
    }
    public int beforeEngineDepth;
    
    /**
     * Handles the new incoming generator (empty).
     */
    public void updateGeneratorsElement(Object o){}

    /**
     * Creates a new empty rule engine input to be used in this engine.
     */
    @Override
    public RuleEngineInput createRuleEngineInput() {
        return new SeqEngineInputImpl(this);
    }

    @Override
    public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData engineData) {
        return new SeqEngineInputImpl(this, (EngineData) engineData, false);    }

    /**
     * Creates a new rule engine input with the specified run context to be used in this engine.
     */
    @Override
    public RuleEngineInput createRuleEngineInput(RunContext runContext) {
        return new SeqEngineInputImpl(this, runContext);
    }

    /**
     * Updates the managed data (empty).
     */
    @Override
    public void updateData() {
    }

    

    /**
     * Returns null when the controller asks to stop, and records stop and stopMessage first.
     * Callers must check for null. A non-null controller must be a DeciaController, or the cast
     * throws.
     */
    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] bindings) {
        RuleInstanceImpl<RuleProperties> instance = new RuleInstanceImpl<RuleProperties>(rule, engineData, bindings);
	    if (_controller != null) {
	        // isOver() is always false here, so the controller decides the stop on the rule
	        // instance alone.
	        stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(instance, isOver());
	        if (stop) {
	            stopMessage = _controller.getStopMessage(instance);
	            return null;
	        }
	    }
	    return instance;
	}

    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object object) {
        return getRuleInstance(rule, new Object[]{object});
    }

    protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object object1, Object object2) {
        return getRuleInstance(rule, new Object[]{object1, object2});
    }

    /**
     * Not supported by this engine; always returns null.
     */
    public RuleEngineOutput stepOneRule() {
        return null;
    }

    

    public Collection<Object> getWorkingMemory() {
        return wm;
    }

    public void insert(Object object) {
	if (stop) {
	    throw new IllegalStateException("Engine not running");
        }
        // Adds to whatever collection setWorkingMemory last set; throws NullPointerException if
        // priorExecute never ran.
        getWorkingMemory().add(object);
        // note and generators has no sense on non incremental engine
        objectInserted(this, object);
    }


    /**
     * Deliberately empty: updated objects are neither noted nor passed to generators.
     */
    public void update(Object object) {
        // note and generators has no sense on non incremental engine
    }



    /**
     * Handler for the engine services.
     */

   public final EngineServiceHandler serviceHandler;
   
   @Override
   public EngineServiceHandler createServiceHandler(EngineServicesImpl engineServices) {
       try {
           EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
           return new EngineServiceHandlerImpl(engineServices);
       } catch (EngineServiceRuntimeException e) {
           throw e;
       } catch (Exception e) {
           throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
       }
   }


    /**
     * Executes one instance of the first rule. Not supported by this engine.
     */
    public RuleEngineOutput executeFirstRule(RuleEngineInput seqEngineInput) {
	    throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");

    }

    /**
     * Returns the internal engine data.
     * @return the effective data object managed by the engine.
     */
    public com.ibm.rules.engine.runtime.EngineData getEngineData() {
        return engineData;
    }


	public boolean isEngineStopped() {
		return stop;
	}
    
    /**
     * Retracts all the facts that this engine contains.
     * Observable is notified when the engine is emptied
     */
    public void retractAll() {
        // A null working memory is tolerated, and the emptied notification is still sent.
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        Collection wm = getWorkingMemory();
        if(wm != null)
          wm.clear();
        // note and generators has no sense on non incremental engine
          allObjectsRetracted(this);
    }
    

    /**
     * Marks the engine as stopped after execution.
     */
    public void afterExecute(RuleEngineInput input) {
	    // Stops the engine again, so facts cannot be changed between runs.
	    stop = true;
    }

    /**
     * Stops the engine. The engine will not fire any more rules even if the stop is ignored / handled.
     * Observable is notified when engine is stopped
     *
     * @param s the stop message
     */
    public void stop(String s) {
        // Calling stop twice throws IllegalStateException. A first call always ends in
        // StopException, after observers have been told.
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
        stop = true;
        stopMessage = s;
        engineStopped(this, s);
	    throw new StopException(s);
    }

    /*
     * Retract the object of the working memory.
     * Observable is notified when object is retracted
     */
    public void retract(Object object) {
        if (stop) {
            throw new IllegalStateException("Engine not running");
        }
	    getWorkingMemory().remove(object);
        // note and generators has no sense on non incremental engine
        objectRetracted(this, object);
    }

    

    /**
     * Return the running engine associated to this rule engine.
     *
     * @return a running engine.
     */
    public RunningEngineWithWorkingMemory getEngine() {
        return this;
    }

    /**
     * Start an engine with a new data or a cleared previous version.
     * Observable is notified when the engine starts (ie when this engine will receive its data).
     *
     * @param seqEngineInput the seq engine input instance to be used during the execution.
     */
    public void priorExecute(RuleEngineInput seqEngineInput) {
	    // Cleared first so that the services set up next see a running engine.
	    stop = false;
        EngineServiceHandler.initDependantServices(this);
        // Stays -1 when there is no run context; otherwise it holds the depth read before the
        // increment.
        beforeEngineDepth = -1;
        // Engine depth feature.
        if (seqEngineInput.getData().getRunContext() != null) {
            // The run context must be a RunContextImpl, and in the next lines an
            // AbstractObservable, or the casts throw.
            beforeEngineDepth = (((RunContextImpl) seqEngineInput.getData().getRunContext()).getEngineDepth());
            ((RunContextImpl) (seqEngineInput.getData().getRunContext())).incrementEngineDepth();
         // Propagate statement and evaluation observers from RunContext of data to this engine.
         
            delegate.setObservers(((AbstractObservable) (seqEngineInput.getData().getRunContext())).getObservers(statementObserverClass), statementObserverClass);
            delegate.setObservers(((AbstractObservable) (seqEngineInput.getData().getRunContext())).getObservers(evaluationObserverClass), evaluationObserverClass);
       
        }
        initRunContextAsObservable(seqEngineInput.getData().getRunContext());
        // Observers are notified before engineData, the working memory and the controller are
        // replaced, so they still see the previous run's values.
        executionStarted(this, seqEngineInput);
        engineData = (EngineData) seqEngineInput.getData();
        // The input must be an EngineWithWorkingMemoryInput whose working memory is a
        // StandardWorkingMemory.
        setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput) seqEngineInput).getWorkingMemory());
        _controller = seqEngineInput.getExecutionController();
    }

    

    /**
     * Always false; the engine never reports itself as finished on its own.
     */
    public boolean isOver() {
        return false;
    }

    /**
     * Resets the rule counter and the dependant services.
     */
    @Override
    public void reset() {
        // Does not change stop, the working memory or engineData.
        ruleCounter = 0;
        EngineServiceHandler.resetDependantServices(this);
    }

    

    /**
     * Set the working memory, normally the one contained in InputEngine
     */
    public void setWorkingMemory(Collection<Object> collection) {
        wm = collection;
    }

    /**
     * No-op for this engine.
     */
    @Override
    public void updateGenerators() {
    }

    /**
     * No-op for this engine.
     */
    public void updateGenerator(Object object) {
    }
}
