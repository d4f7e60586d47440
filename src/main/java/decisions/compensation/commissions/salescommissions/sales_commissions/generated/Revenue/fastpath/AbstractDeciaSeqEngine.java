/*
 * Runs rules sequentially over a working-memory collection and a stop flag. The constructor builds
 * the full rule group and the service handler, and it leaves the engine stopped. priorExecute must
 * run before any rule fires: it clears the flag, raises the run context's engine depth, and binds
 * the engine data, working memory and execution controller from the input. While the engine is
 * running, insert, retract, retractAll and stop act on the working memory and tell observers; each
 * of them throws if the engine is stopped. Each rule instance passes through the controller, which
 * can halt the run, and afterExecute marks the engine stopped again.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.fastpath;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.EngineData;

public abstract class AbstractDeciaSeqEngine extends
		com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier
		implements
		com.ibm.rules.engine.fastpath.runtime.SequentialEngine,
		com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory,
		com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory {

	/**
	 * Bound from the input in priorExecute and passed into every rule instance that
	 * getRuleInstance builds; it is null before the first run.
	 */
	protected EngineData engineData;
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition _definition;
	/**
	 * Replaced on each run by priorExecute with the input's working memory.
	 */
	protected java.util.Collection<Object> wm;
	/**
	 * Taken from the input in priorExecute; while it is null, getRuleInstance never halts
	 * execution.
	 */
	protected com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController _controller;
	
	protected com.ibm.rules.engine.ruledef.runtime.RuleGroup group;
	protected int ruleCounter;
	/**
	 * True while the engine is not running: it is set at construction, in afterExecute and in
	 * stop. priorExecute clears it, and getRuleInstance sets it to the controller's answer.
	 */
	protected boolean stop;
	protected String stopMessage;
    
	/**
	 * The run context's engine depth read before priorExecute increments it, or -1 when the input
	 * has no run context.
	 */
	public int beforeEngineDepth;
	public final com.ibm.rules.engine.service.internal.EngineServiceHandler serviceHandler;
	
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition getDefinition() {
		return _definition;
	}
	
	public com.ibm.rules.engine.runtime.internal.EngineState getState() {
    	// ONGOING exactly while the stop flag is false.
    	if (!isEngineStopped())
         	return com.ibm.rules.engine.runtime.internal.EngineState.ONGOING;
    	else
             return com.ibm.rules.engine.runtime.internal.EngineState.STOPPED;
	}

	// CONSTRUCTOR ---------------------------------------------------

	public AbstractDeciaSeqEngine(
			com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition definition,
			com.ibm.rules.engine.service.EngineService[] services) {
	   	super (definition,services);
	   	_definition = definition;
		group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
		// Starts stopped, so insert, retract, retractAll and stop throw until priorExecute runs.
		stop = true;
		// Uses the services the superclass holds once super has run; a failure here reaches the
		// caller as EngineServiceRuntimeException.
		serviceHandler = createServiceHandler(engineServices);
	}

	// FOR THE DEBUG OBSERVERS  ---------------------------------------------------
	
	public void note(String text) {
	   note(this, text);
	}
	
	public String getStopMessage() {
	   return stopMessage;
	}
	
	// FOR REFRESH OF DATA ---------------------------------------------------
	
	public void updateGeneratorsElement(Object element) {
	}

	// AGAIN THE ENGINE ---------------------------------------------------
    
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput createRuleEngineInput() {
        // No EngineData is passed, so the input creates a fresh one for this engine.
        return new SeqEngineInputImpl(this);
    }
	
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput createRuleEngineInput( com.ibm.rules.engine.runtime.EngineData edata ) {
		// A null edata makes the input create fresh EngineData; a non-null value must be this
		// package's EngineData or the cast throws ClassCastException.
		return new SeqEngineInputImpl(this, (EngineData) edata, false);
	}
	
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput createRuleEngineInput( com.ibm.decision.run.RunContext runContext ) {
		// The input wraps the run context in new EngineData.
		return new SeqEngineInputImpl(this, runContext);
	}
	
    public void updateData() {
    }
    
	
	/*************************************
	 * 
	 *  RULE EXECUTION SUPPORT
	 * 
	 *************************************/

    protected com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl<RuleProperties> getRuleInstance(
            com.ibm.rules.engine.ruledef.runtime.Rule<RuleProperties> rule, Object[] tab) {
        // Builds the instance over the current engineData and the matched objects, then lets the
        // controller veto it. When the controller halts, the stop flag is set, stopMessage records
        // the controller's reason and null is returned, so callers must treat null as the end of
        // the run. The cast expects a DeciaController; a controller of any other type throws
        // ClassCastException.
        com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl<RuleProperties> instance = new com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl<RuleProperties>(
                rule,
                engineData,
                tab);
        if (_controller != null) {
            stop = ((com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory.DeciaController)_controller).stopExecution(instance, isOver());
            if (stop) {
                stopMessage = _controller.getStopMessage(instance);
                return null;
            }
        }
        return instance;
    }

    protected com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl<RuleProperties> getRuleInstance(
            com.ibm.rules.engine.ruledef.runtime.Rule<RuleProperties> rule, Object obj) {
        // The one-object and two-object forms wrap their arguments in an array and delegate to the
        // array form.
        return getRuleInstance(rule, new Object[] { obj }); 
    }

    protected com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl<RuleProperties> getRuleInstance(
            com.ibm.rules.engine.ruledef.runtime.Rule<RuleProperties> rule, Object obj1, Object obj2) {
        return getRuleInstance(rule, new Object[] { obj1, obj2 }); 
    }
    
	
	// EXECUTE THE RULE ---------------------------------------------------

    public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput stepOneRule() {
        // Stepping one rule at a time is not offered; callers always get null.
        return null;
    }
    

	// THE WORKING MEMORY ---------------------------------------------------
	
    public java.util.Collection<Object> getWorkingMemory() {
    	return wm;
    }

	public void insert(Object object) {
		// Objects can only be inserted between priorExecute and the end of the run.
		if (stop)
			throw new IllegalStateException("Engine not running");
		
		getWorkingMemory().add(object);
		// Observers are told only after the object is in working memory.
		this.objectInserted(this,object);
	}

	public void update(Object object) {
	}

	// THE SERVICES CREATION ---------------------------------------------------
	
	public com.ibm.rules.engine.service.internal.EngineServiceHandler createServiceHandler(
			com.ibm.rules.engine.service.internal.EngineServicesImpl services)
	{
		  // EngineServiceRuntimeException is rethrown as is, and any other exception is wrapped in
		  // one, so callers see a single exception type.
		  try {
		    EngineServiceHandlerImpl.initServicesInEngine( services, this );
		    return new EngineServiceHandlerImpl(services);
		  }
		  catch (com.ibm.rules.engine.service.internal.EngineServiceRuntimeException e) {
		    throw e;
		  }
		  catch (Exception e) {
		    throw new com.ibm.rules.engine.service.internal.EngineServiceRuntimeException("Impossible to create engine services: ",e);
		  }
	}
   
	
	// OTHER OVERRIDDEN METHODS ---------------------------------------------------
	
	public com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput executeFirstRule(
			com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput in) {
		// Always throws, whatever the input.
		throw new IllegalStateException("GBREP2005E: " + "does not work on this kind of engine");
	}

	public com.ibm.rules.engine.runtime.EngineData getEngineData() {
		    return engineData;
	}
	
	public boolean isEngineStopped() {
    	return stop;
	}

	public void retractAll() {
		if (stop)
			throw new IllegalStateException("Engine not running");
		// This local hides the field. A null working memory is skipped, but observers are still
		// told that all objects were retracted.
		java.util.Collection wm = getWorkingMemory();
		if (wm != null)	wm.clear();
		this.allObjectsRetracted(this);
	}
			
	public void afterExecute(RuleEngineInput input) {
		// Marks the run finished without telling observers or throwing, unlike stop.
		this.stop = true;
	}
	
	public void stop(String string) { 
		// A second call after the engine has stopped throws IllegalStateException instead of
		// StopException.
		if (stop)
			throw new IllegalStateException("Engine not running");
		this.stop = true;
		stopMessage = string;
		this.engineStopped(this, string);
		// After the message is recorded and observers are told, StopException unwinds out of the
		// rule that called stop.
		throw new StopException(string);
	}
	
	public void retract(Object object) {
     	if (stop)
       		throw new IllegalStateException("Engine not running");
    	getWorkingMemory().remove(object);
    	// Observers are told even if remove found nothing to remove.
    	this.objectRetracted(this,object);
	}

	public RunningEngineWithWorkingMemory getEngine() {
		return this;
	}

    public void priorExecute(RuleEngineInput in) {
        // Cleared first, so the rest of the setup and the rules run with the engine counted as
        // running.
        stop = false;
        EngineServiceHandler.initDependantServices(this);
    
        beforeEngineDepth = -1;
        	        	
        if ( ((EngineInput)in).getData().getRunContext() != null ) {
        	
        	// Saved before the context's depth is incremented just below.
        	beforeEngineDepth = ( (RunContextImpl) ((EngineInput)in).getData().getRunContext()).getEngineDepth();
        
        	((RunContextImpl) ((EngineInput)in).getData().getRunContext()).incrementEngineDepth();
        	        		      		
        	// take over the statement and evaluation observers registered on the run context
	        this.delegate.setObservers(((AbstractObservable)(((EngineInput)in).getData().getRunContext())).getObservers(statementObserverClass),statementObserverClass);
        	this.delegate.setObservers(((AbstractObservable)(((EngineInput)in).getData().getRunContext())).getObservers(evaluationObserverClass),evaluationObserverClass);
        }
        
    	// Called even when the input has no run context.
    	initRunContextAsObservable( ((EngineInput)in).getData().getRunContext() );
        executionStarted(this, in);
        // engineData and wm still hold the previous run's values when executionStarted fires just
        // above.
        engineData = (EngineData) ((EngineInput)in).getData();
        // The input's working memory must be a StandardWorkingMemory, or the cast throws.
        setWorkingMemory( (StandardWorkingMemory) ((EngineWithWorkingMemoryInput)in).getWorkingMemory() );
        // May be null, which turns off the controller check in getRuleInstance.
        _controller = in.getExecutionController();
    }

    public boolean isOver() {
    	// Passed to the controller as the over flag in getRuleInstance.
    	return false;
    }
    
    public void reset() {
        // Clears the counter and resets the dependant services, but leaves the stop flag, the
        // working memory and the engine data as they are.
        ruleCounter = 0;
        EngineServiceHandler.resetDependantServices(this);
    }

    public void setWorkingMemory(java.util.Collection<Object> collection) {
        this.wm = collection;
    }

    public void updateGenerators() {
    }

    public void updateGenerator(Object engineGenerator) {
    }

}
