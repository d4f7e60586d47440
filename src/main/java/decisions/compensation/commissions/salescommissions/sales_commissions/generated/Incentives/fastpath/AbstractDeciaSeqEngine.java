package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.fastpath;

import com.ibm.decision.run.RunContext;
import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.decia.runtime.impl.DeciaEngineExecutionControllerFactory;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.SequentialEngine;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleGroup;
import com.ibm.rules.engine.ruledef.runtime.impl.RunningRuleEngineWithWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.ExecutionController;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngineWithWorkingMemory;
import com.ibm.rules.engine.runtime.impl.AbstractObservable;
import com.ibm.rules.engine.runtime.impl.StopException;
import com.ibm.rules.engine.runtime.internal.EngineState;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties;

import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Incentives.EngineData;

import java.util.Collection;

/**
 * This class contains the implementation of the sequential engine.
 */
public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

  protected EngineData engineData;
  public RuleEngineDefinition _definition;
  protected java.util.Collection<Object> wm;
  protected ExecutionController _controller;
  protected RuleGroup group;
  protected int ruleCounter;
  protected boolean stop;
  protected String stopMessage;

  public int beforeEngineDepth;

  public final EngineServiceHandler serviceHandler;

  /**
   * Returns the definition of the engine.
   * @return the definition of the engine.
   */
  public RuleEngineDefinition getDefinition() {
    return _definition;
  }

  /**
   * Returns the state of the engine.
   * @return the state of the engine.
   */
  public EngineState getState() {
    // The state comes only from the stop flag: ONGOING between priorExecute and afterExecute or
    // stop, and STOPPED otherwise.
    return !isEngineStopped() ? EngineState.ONGOING : EngineState.STOPPED;
  }

  /**
   * Creates an instance of the engine for the given engine definition.
   * @param definition the engine definition.
   */
  public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService[] services) {
    super(definition, services);
    this._definition = definition;
    this.group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
    // The engine starts stopped, so insert, retract, retractAll and stop throw
    // IllegalStateException until priorExecute clears the flag.
    this.stop = true;
    // Uses the inherited engineServices after the definition and group are set.
    serviceHandler = createServiceHandler(engineServices);
  }

  public void note(String engineNote) {
    note(this, engineNote);
  }

  /**
   * Returns the note to write, when stopping the engine.
   * @return the note to write, when stopping the engine.
   */
  public String getStopMessage() {
    return stopMessage;
  }

  public void updateGeneratorsElement(Object o) {
  }

  /**
   * {@inheritDoc}
   */
  public RuleEngineInput createRuleEngineInput() {
    return new SeqEngineInputImpl(this);
  }

  /**
   * {@inheritDoc}
   */
  public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
    return new SeqEngineInputImpl(this, (EngineData)data, false);
  }

  /**
   * {@inheritDoc}
   */
  public RuleEngineInput createRuleEngineInput(RunContext runContext) {
    return new SeqEngineInputImpl(this, runContext);
  }

  /**
   * {@inheritDoc}
   */
  public void updateData() {}

  /**
   * Wraps a rule match. When a controller is present it may veto the match; a null result means
   * the rule must not fire.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] referencedObjects) {
    RuleInstanceImpl<RuleProperties> ruleInstance = new RuleInstanceImpl<RuleProperties>(rule, engineData, referencedObjects);
    if (_controller != null) {
      // The controller's answer overwrites stop on every call, so a false answer also clears an
      // earlier stop.
      stop = ((DeciaEngineExecutionControllerFactory.DeciaController)_controller).stopExecution(ruleInstance, isOver());
      if (this.stop) {
        // Records the controller's reason only when it vetoes; otherwise stopMessage keeps its
        // previous value.
        this.stopMessage = _controller.getStopMessage(ruleInstance);
        return null;
      }
    }
    return ruleInstance;
  }

  /**
   * Convenience overload for one referenced object, packed into a one-element array.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object r0) {
    return getRuleInstance(rule, new Object[] {r0});
  }

  /**
   * Convenience overload for two referenced objects, kept in the order given.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object r0, Object r1) {
    return getRuleInstance(rule, new Object[] {r0, r1});
  }

  /**
   * Single-step execution; this engine always returns null.
   * @return null.
   */
  public RuleEngineOutput stepOneRule() {
    return null;
  }

  /**
   * Return the contents of the working memory.
   * @return the contents of the working memory.
   */
  public Collection<Object> getWorkingMemory() {
    return wm;
  }

  /**
   * Inserts the given object in the memory of the engine.
   * @param object instance to insert in working memory.
   */
  public void insert(Object object) {
    // Only allowed while running, between priorExecute and afterExecute or stop.
    if (stop) throw new IllegalStateException("Engine not running");

    getWorkingMemory().add(object);

    objectInserted(this, object);
  }

  /**
   * Updates the given object in the memory of the engine.
   * @param object instance to update in working memory.
   */
  public void update(Object object) {
  }

  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(services, this);
      return new EngineServiceHandlerImpl(services);
    } catch(EngineServiceRuntimeException ex) {
      throw ex;
    } catch(Exception ex) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
    }
  }

  /**
   * Executes the first rule of the engine.
   * @param input contains the input data of the engine.
   * @return an instance of output data of the engine.
   * @exception IllegalStateException always, this engine does not support it.
   */
  public RuleEngineOutput executeFirstRule(RuleEngineInput input) {
    throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
  }

  /**
   * Returns the engine data instance.
   * @return the engine data instance.
   */
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }

  /**
   * Returns true if the engine is stopped and false otherwise.
   * @return true if the engine is stopped and false otherwise.
   */
  public boolean isEngineStopped() {
    return stop;
  }

  /**
   * Retracts all the objects in memory.
   * @exception IllegalStateException if the engine is not running.
   */
  public void retractAll() {
    if (stop) throw new IllegalStateException("Engine not running");

    // The local copy shadows the field. When the memory is null nothing is cleared, but observers
    // are still told all objects were retracted.
    final Collection wm = getWorkingMemory();
    if (wm != null) wm.clear();

    allObjectsRetracted(this);
  }

  /**
   * {@inheritDoc}
   */
  public void afterExecute(RuleEngineInput input) {
    // Marks the run as finished, so working-memory calls throw until the next priorExecute.
    stop = true;
  }

  /**
   * Stops the execution of the engine.
   * @param message associate to the <code>stop</code> action.
   * @exception IllegalStateException if the engine is not running.
   */
  public void stop(String message) {
    // Calling stop a second time, or outside a run, throws IllegalStateException instead of
    // StopException.
    if (stop) throw new IllegalStateException("Engine not running");

    // The flag and message are set before observers are notified, so they see a stopped engine and
    // its message.
    stop = true;
    stopMessage = message;

    engineStopped(this, message);

    // Never returns normally. The StopException unwinds the current execution.
    throw new StopException(message);
  }

  /**
   * Removes the given object from the memory of the engine.
   * @param object removed to working memory.
   */
  public void retract(Object object) {
    if (stop) throw new IllegalStateException("Engine not running");

    getWorkingMemory().remove(object);

    objectRetracted(this, object);
  }
  
  /**
   * Returns this running engine.
   * @return this running engine.
   */
  public RunningEngineWithWorkingMemory getEngine() {
    return this;
  }

  /**
   * Prepares one run. It clears stop, initialises services, links to any enclosing run context,
   * notifies observers and then binds this run's data, memory and controller.
   */
  public void priorExecute(RuleEngineInput input) {
    stop = false;
    EngineServiceHandler.initDependantServices(this);
    // -1 means there is no enclosing run context. Otherwise it holds the depth read before this
    // engine increments it.
    this.beforeEngineDepth = -1;

    if (input.getData().getRunContext() != null) {
      // The run context must be a RunContextImpl and an AbstractObservable, or these casts throw
      // ClassCastException.
      this.beforeEngineDepth = ((RunContextImpl)input.getData().getRunContext()).getEngineDepth();
      ((RunContextImpl)input.getData().getRunContext()).incrementEngineDepth();
      delegate.setObservers(((AbstractObservable)input.getData().getRunContext()).getObservers(statementObserverClass), statementObserverClass);
      delegate.setObservers(((AbstractObservable)input.getData().getRunContext()).getObservers(evaluationObserverClass), evaluationObserverClass);
    }

    // Called even when the run context is null.
    initRunContextAsObservable(input.getData().getRunContext());

    executionStarted(this, input);

    // Assigned after executionStarted fires, so observers of that event still see the previous
    // run's engine data, memory and controller.
    this.engineData = (EngineData)input.getData();
    // The input must implement EngineWithWorkingMemoryInput and return a StandardWorkingMemory, or
    // this cast throws.
    setWorkingMemory((StandardWorkingMemory)((EngineWithWorkingMemoryInput) input).getWorkingMemory());
    _controller = input.getExecutionController();
  }


  /**
   * Always false here; getRuleInstance passes this value to the controller.
   */
  public boolean isOver() {
    return false;
  }

  /**
   * Clears the rule counter and dependent services only. The stop flag, working memory and engine
   * data are left as they are.
   */
  public void reset() {
    this.ruleCounter = 0;
    EngineServiceHandler.resetDependantServices(this);
  }

  public void setWorkingMemory(java.util.Collection<java.lang.Object> m) {
    this.wm = m;
  }

  public void updateGenerators() {
  }

  public void updateGenerator(Object o) {}
}
