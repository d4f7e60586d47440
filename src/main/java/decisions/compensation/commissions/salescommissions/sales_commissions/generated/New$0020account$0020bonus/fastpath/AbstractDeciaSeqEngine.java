/*
 * Runs rules in sequence against a working memory collection and tracks whether the engine is
 * running with one `stop` flag. The engine starts out stopped. `priorExecute` clears the flag,
 * sets up services and the run context, and takes the engine data, working memory and execution
 * controller from the input. While it runs, `insert`, `retract`, `retractAll` and `stop` are
 * allowed, and `getRuleInstance` asks the controller before each rule instance is built.
 * `afterExecute` sets the flag again, so those calls throw until the next `priorExecute`.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.fastpath;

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
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.New$0020account$0020bonus.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory
{

  /**
   * Built once in the constructor from the `engineServices` field inherited from the superclass.
   */
  public final EngineServiceHandler serviceHandler;
  protected EngineData engineData;

  public RuleEngineDefinition _definition;


  public RuleEngineDefinition getDefinition ()
  {
    return _definition;
  }

  public EngineState getState ()
  {
    // The state comes only from the `stop` flag, so a newly built engine reports STOPPED until
    // `priorExecute` runs.
    return isEngineStopped () ? EngineState.STOPPED : EngineState.ONGOING;
  }

  /**
   * Assigned from the input in `priorExecute`, so it is null before the first run.
   */
  protected Collection<Object> wm;
  /**
   * Taken from the input in `priorExecute`; when it is null, `getRuleInstance` never stops
   * execution.
   */
  protected ExecutionController _controller;

  public AbstractDeciaSeqEngine (RuleEngineDefinition ruleEngineDefinition, EngineService[] services)
  {
    super (ruleEngineDefinition, services);
    // Must be set before the next line, because `getDefinition` reads this field to reach the rule
    // group factory.
    _definition = ruleEngineDefinition;
    group = getDefinition ().getRuleGroupFactory ().createFullRuleGroup ();
    // The engine starts stopped, so `insert`, `retract`, `retractAll` and `stop` throw
    // `IllegalStateException` until `priorExecute` clears the flag.
    stop = true;
    serviceHandler = createServiceHandler (engineServices);
  }

  public void note (String msg)
  {
    note (this, msg);
  }

  protected RuleGroup group;
  /**
   * In this class it is only ever reset to zero, by `reset`.
   */
  protected int ruleCounter;
  protected boolean stop;
  /**
   * Set either by `stop(String)` or from the controller when it halts execution in
   * `getRuleInstance`.
   */
  protected String stopMessage;
  public String getStopMessage ()
  {
    return stopMessage;
  }



  public void updateGenerators ()
  {
    // no generator
  }

  public void updateGeneratorsElement (Object generatedObject)
  {
    // no generator
  }

  public void updateGenerator (Object generator)
  {
    // no generator
  }

  public RuleEngineInput createRuleEngineInput ()
  {
    return new SeqEngineInputImpl (this);
  }

  /**
   * The snapshot must be this package's `EngineData`, or the cast throws. The other two factory
   * methods pass true for `doClone`; this one passes false.
   */
  public RuleEngineInput createRuleEngineInput (com.ibm.rules.engine.runtime.EngineData snapshot)
  {
    return new SeqEngineInputImpl (this, (EngineData)snapshot, false);
  }

  public RuleEngineInput createRuleEngineInput (RunContext runContext)
  {
    return new SeqEngineInputImpl (this, runContext);
  }

  public void updateData ()
  {
  }

  /**
   * Binds the rule and facts to the current `engineData`. When a controller is present, its answer
   * overwrites `stop` on every call, so a false answer sets the engine back to running. A true
   * answer records the controller's message and returns null instead of an instance. `isOver()` is
   * always false here. The controller must be a `DeciaController`, or the cast throws.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance (Rule<RuleProperties> r, Object[] facts)
  {
    RuleInstanceImpl<RuleProperties> ri = new RuleInstanceImpl<RuleProperties>(r, engineData, facts);

    if (_controller!= null) {
      stop = ((DeciaEngineExecutionControllerFactory.DeciaController)_controller).stopExecution (ri, isOver ());
      if (stop) {
        stopMessage = _controller.getStopMessage (ri);
        ri = null;
      }
    }
    return ri;
  }

  /**
   * Wraps the single fact in a one-element array for the general overload.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance (Rule<RuleProperties> r, Object e)
  {
    return getRuleInstance (r, new Object[]{e});
  }

  protected RuleInstanceImpl<RuleProperties> getRuleInstance (Rule<RuleProperties> r, Object e1, Object e2)
  {
    return getRuleInstance (r, new Object[]{e1, e2});
  }

  public RuleEngineOutput stepOneRule ()
  {
    // not implemented
    return null;
  }

  public Collection<Object> getWorkingMemory ()
  {
     return wm;
  }


  /**
   * Adds the fact first and then notifies observers, so they see it already in working memory.
   */
  public void insert (Object fact)
  {
    if (stop)
      throw new IllegalStateException ("Engine not running");
    getWorkingMemory ().add (fact);
    objectInserted (this, fact);
  }

  public void update (Object fact)
  {
    // not implemented
  }

  public boolean isOver ()
  {
    return false;
  }

  /**
   * The engine's services are initialised before the handler is built.
   * `EngineServiceRuntimeException` is rethrown unchanged, and any other exception is wrapped in
   * one with a fixed message.
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl managers) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(managers, this);
      return new EngineServiceHandlerImpl(managers);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException ("Impossible to create engine services: ",  e);
    }
  }

  public RuleEngineOutput executeFirstRule (RuleEngineInput input)
  {
    throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData ()
  {
    return engineData;
  }

  public boolean isEngineStopped ()
  {
    return stop;
  }

  /**
   * Clears only the rule counter and the dependent services; the working memory and the `stop`
   * flag are left as they are.
   */
  public void reset ()
  {
    ruleCounter = 0;
    EngineServiceHandler.resetDependantServices (this);
  }

  public void retractAll ()
  {
    if (stop)
      throw new IllegalStateException ("Engine not running");
    // A null working memory is skipped, but observers are still told that all objects were
    // retracted.
    Collection c = getWorkingMemory ();
    if (c != null) {
      c.clear ();
    }
    allObjectsRetracted (this);
  }

  /**
   * Marks the engine stopped without a message or an observer notification, unlike `stop(String)`.
   */
  public void afterExecute (RuleEngineInput input)
  {
    stop = true;
  }

  /**
   * Never returns normally. After it records the message and notifies observers, the
   * `StopException` unwinds the rule that called it.
   */
  public void stop (String msg)
  {
    if (stop)
      throw new IllegalStateException ("Engine not running");
    stop = true;
    stopMessage = msg;
    engineStopped (this, msg);
    throw new StopException (msg);
  }

  public void retract (Object fact)
  {
    if (stop)
      throw new IllegalStateException ("Engine not running");
    // `Collection.remove` drops at most one matching element.
    getWorkingMemory ().remove (fact);
    objectRetracted (this, fact);
  }

  public RunningEngineWithWorkingMemory getEngine ()
  {
    return this;
  }

  /**
   * `stop` is cleared first so the calls made during this run are accepted. With a run context at
   * depth 2, `beforeEngineDepth` becomes 2 and the context moves to 3; without a run context it
   * stays -1. The casts require a `RunContextImpl` that is also an `AbstractObservable`, and an
   * `EngineWithWorkingMemoryInput` whose working memory is a `StandardWorkingMemory`.
   */
  public void priorExecute (RuleEngineInput input)
  {
    stop = false;
    EngineServiceHandler.initDependantServices(this);
    beforeEngineDepth = -1;
    if (input.getData().getRunContext() != null) {
      beforeEngineDepth = ((RunContextImpl)input.getData().getRunContext()).getEngineDepth();
      ((RunContextImpl) input.getData().getRunContext()).incrementEngineDepth();
      delegate.setObservers( ((AbstractObservable)input.getData().getRunContext()).getObservers(statementObserverClass),statementObserverClass);
      delegate.setObservers( ((AbstractObservable)input.getData().getRunContext()).getObservers(evaluationObserverClass),evaluationObserverClass);
    }
    initRunContextAsObservable(input.getData().getRunContext());
    // Observers are notified here, before `engineData`, the working memory and the controller
    // below are replaced from this input.
    executionStarted (this, input);
    engineData = (EngineData) input.getData();
    setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory());
    _controller = input.getExecutionController();
  }
  /**
   * Holds the run context's engine depth from before `priorExecute` incremented it, or -1 when the
   * input had no run context.
   */
  public int beforeEngineDepth;

  public void setWorkingMemory (Collection<Object> wm)
  {
    this.wm = wm;
  }
}
