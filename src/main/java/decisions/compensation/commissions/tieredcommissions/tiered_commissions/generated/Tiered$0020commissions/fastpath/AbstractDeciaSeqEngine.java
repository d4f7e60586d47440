/*
 * Runs a sequential rule engine over a working-memory collection and tracks whether it is running
 * with a single stop flag. priorExecute must be called first. It clears the flag and links the
 * engine into any run context by recording and raising its engine depth and copying its observers.
 * It then takes the engine data, working memory and execution controller from the input. Before
 * that call, and again after afterExecute or stop, the methods insert, retract, retractAll and
 * stop throw IllegalStateException. Each rule firing goes through getRuleInstance, where the
 * controller may halt the run before an instance is handed back.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.fastpath;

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
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.tieredcommissions.tiered_commissions.RuleProperties;

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiered$0020commissions.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory
{
  /**
   * Taken from the input in priorExecute and passed to every rule instance that getRuleInstance
   * builds.
   */
  protected EngineData engineData;
  public RuleEngineDefinition _definition;
  /**
   * Null until priorExecute installs the input's working memory through setWorkingMemory.
   */
  protected Collection<Object> wm;
  /**
   * Null when the input supplies no controller; getRuleInstance then never halts the run.
   */
  protected ExecutionController _controller;
  protected RuleGroup group;
  protected int ruleCounter;
  /**
   * True whenever the engine is not running. The constructor sets it, priorExecute clears it, and
   * afterExecute, stop or a controller veto in getRuleInstance set it again.
   */
  protected boolean stop;
  protected String stopMessage;
  /**
   * The run context's engine depth as read on entry to priorExecute, or -1 when the input carries
   * no run context.
   */
  public int beforeEngineDepth;
  
  public RuleEngineDefinition getDefinition() { return _definition; }
  /**
   * Reports ONGOING only between priorExecute and the next stop, controller veto or afterExecute.
   */
  public EngineState getState() { return !isEngineStopped() ? EngineState.ONGOING : EngineState.STOPPED;}

  public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService[] dependants) {
    super(definition, dependants);
    _definition = definition;
    group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
    // The engine counts as stopped until priorExecute runs, so inserts before a run are refused.
    stop = true;
    // engineServices comes from the superclass, so the handler can only be built after super has
    // run. It is final for the engine's life.
    serviceHandler = createServiceHandler(engineServices);
  }

  public void note( String msg ) { note( this, msg ); }

  public String getStopMessage() { return stopMessage; }

  public void updateGeneratorsElement(Object object) {
  }

  public RuleEngineInput createRuleEngineInput() {
    return new SeqEngineInputImpl(this);
  }

  public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData engineData) {
    // The cast accepts only this package's EngineData. A null argument is replaced by a fresh
    // EngineData inside SeqEngineInputImpl.
    return new SeqEngineInputImpl(this, (EngineData) engineData, false);
  }
  public RuleEngineInput createRuleEngineInput(RunContext runContext) {
    return new SeqEngineInputImpl(this, runContext);
  }
  public void updateData() {
  }
  /**
   * Builds the instance first and then lets the controller veto it. If the controller says stop,
   * the flag is set, its message kept and null returned, so callers must treat null as "do not
   * fire". isOver() always returns false here, so the controller is never told the run is over.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object[] variables) {
    RuleInstanceImpl<RuleProperties> ri = new RuleInstanceImpl<RuleProperties>(rule, engineData, variables);
    if (_controller!=null) {
      stop = ((DeciaEngineExecutionControllerFactory.DeciaController) _controller).stopExecution(ri, isOver());
      if (stop) {
        stopMessage = _controller.getStopMessage(ri);
        return null;
      }
    }
    return ri;
  }
  /**
   * Wraps one bound object, or two in the overload below, into the array the main overload
   * expects, keeping their order.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object var) {
    Object[] variables = new Object[1];
    variables[0] = var;
    return getRuleInstance(rule, variables);
  }
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(Rule<RuleProperties> rule, Object var, Object var2) {
    Object[] variables = new Object[2];
    variables[0] = var;
    variables[1] = var2;
    return getRuleInstance(rule, variables);
  }
  public RuleEngineOutput stepOneRule() {
    return null;
  }
  public Collection<Object> getWorkingMemory() {
    return wm;
  }
  /**
   * Adds the object before notifying observers, so observers already see it in working memory.
   */
  public void insert(Object object) {
    if (stop) {
      throw new IllegalStateException("Engine not running");
    }
    getWorkingMemory().add(object);
    objectInserted(this, object);
  }
  public void update(Object object) {
  }
  public final EngineServiceHandler serviceHandler;
  /**
   * Wires the services into this engine before creating the handler that wraps them. An
   * EngineServiceRuntimeException passes through unchanged, and any other exception is wrapped in
   * one, so callers see a single exception type.
   */
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(services, this);
      return new EngineServiceHandlerImpl(services);
    } catch (EngineServiceRuntimeException er) {
      throw er;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }
  public RuleEngineOutput executeFirstRule(RuleEngineInput firstInput) {
    throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
  }
  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return engineData;
  }
  public boolean isEngineStopped() {
    return stop;
  }
  /**
   * Clears memory only if one is set, but notifies observers of the full retraction either way.
   */
  public void retractAll() {
    if (stop) {
      throw new IllegalStateException("Engine not running");
    }
    Collection<Object> memory = getWorkingMemory();
    if (memory != null) {
      memory.clear();
    }
    allObjectsRetracted(this);
  }
  public void afterExecute(RuleEngineInput firstInput) {
    stop = true;
  }
  /**
   * Sets the flag and message, notifies observers, and then always throws StopException to unwind
   * the running rule code. If the engine is already stopped it throws IllegalStateException
   * instead.
   */
  public void stop(String message) {
    if (stop) {
      throw new IllegalStateException("Engine not running");
    }
    stop = true;
    stopMessage = message;
    engineStopped(this, stopMessage);
    throw new StopException(stopMessage);
  }
  public void retract(Object object) {
    if (stop) {
      throw new IllegalStateException("Engine not running");
    }
    getWorkingMemory().remove(object);
    objectRetracted(this, object);
  }
  public RunningEngineWithWorkingMemory getEngine() {
    return this;
  }
  public void priorExecute(RuleEngineInput firstInput) {
    // Cleared before anything else, so dependent services and observers start against a running
    // engine.
    stop = false;
    EngineServiceHandler.initDependantServices(this);
    beforeEngineDepth = -1;
    // The depth is read before incrementEngineDepth is called, so beforeEngineDepth keeps the
    // outer value; a context at depth 2 leaves beforeEngineDepth at 2.
    if (firstInput.getData().getRunContext() != null) {
      beforeEngineDepth = ((RunContextImpl)firstInput.getData().getRunContext()).getEngineDepth();
      ((RunContextImpl)firstInput.getData().getRunContext()).incrementEngineDepth();
      // Copies the run context's statement observers and evaluation observers onto this engine's
      // delegate.
      super.delegate.setObservers(((AbstractObservable)firstInput.getData().getRunContext()).getObservers(super.statementObserverClass), super.statementObserverClass);
      super.delegate.setObservers(((AbstractObservable)firstInput.getData().getRunContext()).getObservers(super.evaluationObserverClass), super.evaluationObserverClass);
    }
    initRunContextAsObservable(firstInput.getData().getRunContext());
    executionStarted(this, firstInput);
    engineData = (EngineData) firstInput.getData();
    // The input must also be an EngineWithWorkingMemoryInput whose memory is a
    // StandardWorkingMemory, or these casts throw ClassCastException.
    setWorkingMemory((StandardWorkingMemory) ((EngineWithWorkingMemoryInput) firstInput).getWorkingMemory());
    _controller = firstInput.getExecutionController();
  }
  public boolean isOver() { return false;}
  /**
   * Resets only the rule counter and the dependent services. The stop flag, working memory and
   * engine data stay as they are.
   */
  public void reset() {
    ruleCounter = 0;
    EngineServiceHandler.resetDependantServices(this);
  }
  public void setWorkingMemory(Collection<Object> memory) {
    wm = memory;
  }
  public void updateGenerators() {
  }
  public void updateGenerator(Object object) {
  }
}
