/*
 * Base class for a sequential rule engine that runs over a working-memory collection and reports
 * events to observers. The flag `stop` gates the engine's life cycle. It starts true, priorExecute
 * clears it and binds the input's engine data, working memory and execution controller, and
 * afterExecute or stop sets it again. insert, retract, retractAll and stop throw
 * IllegalStateException while the flag is set. getRuleInstance consults the controller, when one
 * is present, before handing out each rule instance, and it can halt the run there.
 */
package decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.fastpath;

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

import decisions.compensation.commissions.tieredcommissions.tiered_commissions.generated.Tiers.EngineData;

import java.util.Collection;

public abstract class AbstractDeciaSeqEngine extends AbstractDebugSeqEngineNotifier
    implements SequentialEngine, RunningRuleEngineWithWorkingMemory, EngineServiceHandlerFactory {

  /**
   * Set from the input in priorExecute and attached to every rule instance built by
   * getRuleInstance.
   */
  protected EngineData engineData;

  public RuleEngineDefinition _definition;

  /**
   * Null until priorExecute sets it from the input.
   */
  protected Collection<Object> wm;

  /**
   * May be null, and then getRuleInstance never stops execution.
   */
  protected ExecutionController _controller;
  
  protected RuleGroup group;

  /**
   * Set back to zero by reset.
   */
  protected int ruleCounter;

  /**
   * True before the first priorExecute and after afterExecute or stop; getState reports STOPPED
   * for each of these.
   */
  protected boolean stop;

  protected String stopMessage;

  /**
   * Stays -1 when the input has no run context; otherwise it holds the context's depth before
   * priorExecute increments it.
   */
  public int beforeEngineDepth;

  public final EngineServiceHandler serviceHandler;

  public RuleEngineDefinition getDefinition() {
    return _definition;
  }

  public EngineState getState() {
    if (this.isEngineStopped()) {
      return EngineState.STOPPED;
    }
    return EngineState.ONGOING;
  }

  @SuppressWarnings("unchecked")
  public AbstractDeciaSeqEngine(RuleEngineDefinition definition, EngineService engineServices[]) {
    super(definition, engineServices);
    _definition = definition;
    // Takes the full rule group from the definition's factory, so the engine has every rule the
    // definition holds.
    group = getDefinition().getRuleGroupFactory().createFullRuleGroup();
    // The engine starts stopped, so working-memory calls fail until priorExecute runs.
    stop = true;
    // Uses the engineServices field set through the super constructor, which has run by this
    // point.
    this.serviceHandler = this.createServiceHandler(this.engineServices);
  }

  public void note(String message) {
    note(this, message);
  }

  public String getStopMessage() {
    return this.stopMessage;
  }

  public void updateGeneratorsElement(final Object object) {
  }

  public RuleEngineInput createRuleEngineInput() {
    return new SeqEngineInputImpl(this);
  }

  /**
   * A null data argument reaches SeqEngineInputImpl, which builds a fresh EngineData for this
   * engine; data of another EngineData type fails the cast.
   */
  public RuleEngineInput createRuleEngineInput(com.ibm.rules.engine.runtime.EngineData data) {
    return new SeqEngineInputImpl(this, (EngineData) data, false);
  }

  public RuleEngineInput createRuleEngineInput(RunContext runContext) {
    return new SeqEngineInputImpl(this, runContext);
  }
  public void updateData() {
  }

  /**
   * With no controller it returns a new instance each time. With a controller it asks the
   * controller whether to stop, passing isOver(), which is false here. On a stop it records the
   * controller's message, leaves `stop` true and returns null, so callers must treat null as a
   * halted run. Any controller that is not a DeciaController fails the cast.
   */
  protected RuleInstanceImpl<RuleProperties> getRuleInstance(final Rule<RuleProperties> rule,
      final Object[] facts) {
    RuleInstanceImpl<RuleProperties> ruleInstance = new RuleInstanceImpl<RuleProperties>(rule,
        engineData, facts);
    if (this._controller != null) {
      this.stop =
          ((DeciaEngineExecutionControllerFactory.DeciaController) this._controller).stopExecution(ruleInstance,
              isOver());
      if (this.stop) {
        this.stopMessage = this._controller.getStopMessage(ruleInstance);
      } else {
        return ruleInstance;
      }
    } else {
      return ruleInstance;
    }
    return null;
  }

  protected RuleInstanceImpl<RuleProperties> getRuleInstance(final Rule<RuleProperties> rule,
      Object fact) {
    return getRuleInstance(rule, new Object[] { fact });
  }

  protected RuleInstanceImpl<RuleProperties> getRuleInstance(final Rule<RuleProperties> rule,
      Object fact1, Object fact2) {
    return getRuleInstance(rule, new Object[] { fact1, fact2 });
  }

  /**
   * Always returns null on this engine.
   */
  public RuleEngineOutput stepOneRule() {
    RuleEngineOutput result = null;
    return result;
  }

  public Collection<Object> getWorkingMemory() {
    return this.wm;
  }

  @SuppressWarnings("unchecked")
  public void insert(Object object) {
    // Also fails before the first priorExecute, when wm is still null.
    if (this.stop) {
      throw new IllegalStateException("Engine not running");
    }
    // The object is added first, so observers notified next already see it in working memory.
    this.getWorkingMemory().add(object);
    this.objectInserted(this, object);
  }

  public void update(final Object object) {
  }

  public EngineServiceHandler createServiceHandler(final EngineServicesImpl engineServices) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(engineServices, this);
      return new EngineServiceHandlerImpl(engineServices);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Wrap checked exceptions in a runtime exception
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Always throws; this engine runs its rules only through the sequential path.
   */
  public RuleEngineOutput executeFirstRule(RuleEngineInput ruleEngineInput) {
    throw new IllegalStateException("GBREP2005E: does not work on this kind of engine");
  }

  public com.ibm.rules.engine.runtime.EngineData getEngineData() {
    return this.engineData;
  }

  public boolean isEngineStopped() {
    return stop;
  }

  @SuppressWarnings("unchecked")
  public void retractAll() {
    if (this.stop) {
      throw new IllegalStateException("Engine not running");
    }
    Collection<Object> actualWorkingMemory = this.getWorkingMemory();
    // A null working memory is skipped, but observers still get the retract-all event.
    if (actualWorkingMemory != null) {
      actualWorkingMemory.clear();
    }
    this.allObjectsRetracted(this);
  }

  public void afterExecute(RuleEngineInput ruleEngineInput) {
    this.stop = true;
  }

  /**
   * Fails if already stopped. Otherwise it sets the state and message, notifies observers, and
   * throws StopException to unwind the current run, so the method never returns normally.
   */
  public void stop(String stopMessage) {
    if (this.stop) {
      throw new IllegalStateException("Engine not running");
    }
    this.stop = true;
    this.stopMessage = stopMessage;
    this.engineStopped(this, stopMessage);
    throw new StopException(stopMessage);
  }

  public void retract(Object object) {
    if (this.stop) {
      throw new IllegalStateException("Engine not running");
    }
    this.getWorkingMemory().remove(object);
    this.objectRetracted(this, object);
  }

  public RunningEngineWithWorkingMemory getEngine() {
    return this;
  }

  /**
   * Call before running the rules. Clearing `stop` first lets rule actions insert and retract. The
   * data must carry this package's EngineData, and the input must provide a StandardWorkingMemory.
   */
  public void priorExecute(RuleEngineInput ruleEngineInput) {
    this.stop = false;

    this.serviceHandler.initDependantServices(this);

    this.beforeEngineDepth = -1;
    // Example: a run context at depth 0 leaves beforeEngineDepth at 0 and the context at depth 1.
    if (ruleEngineInput.getData().getRunContext() != null) {
      this.beforeEngineDepth =
          ((RunContextImpl) ruleEngineInput.getData().getRunContext()).getEngineDepth();
      ((RunContextImpl) ruleEngineInput.getData().getRunContext()).incrementEngineDepth();

      // Copies the run context's statement and evaluation observers onto the delegate; the context
      // must be a RunContextImpl and an AbstractObservable.
      delegate.setObservers(
          ((AbstractObservable) ruleEngineInput.getData().getRunContext()).getObservers(statementObserverClass),
          statementObserverClass);
      delegate.setObservers(
          ((AbstractObservable) ruleEngineInput.getData().getRunContext()).getObservers(evaluationObserverClass),
          evaluationObserverClass);
    }

    this.initRunContextAsObservable(ruleEngineInput.getData().getRunContext());

    // Fires before engineData and wm are replaced, so observers reacting here still see the
    // previous run's values.
    this.executionStarted(this, ruleEngineInput);

    engineData = (EngineData)ruleEngineInput.getData();
    this.setWorkingMemory(
        ((StandardWorkingMemory)((EngineWithWorkingMemoryInput)ruleEngineInput).getWorkingMemory()));

    // A null controller disables the stop checks in getRuleInstance.
    this._controller = ruleEngineInput.getExecutionController();
  }

  public boolean isOver() {
    return false;
  }
  
  /**
   * Leaves `stop`, working memory and engine data untouched; only the rule counter and dependent
   * services are reset.
   */
  public void reset() {
    this.ruleCounter = 0;

    this.serviceHandler.resetDependantServices(this);
  }

  public void setWorkingMemory(Collection<Object> newWorkingMemory) {
    this.wm = newWorkingMemory;
  }

  public void updateGenerators() {
  }

  public void updateGenerator(final Object object) {
  }

}
