/*
 * Executes the single rule "revenue" sequentially over the engine data. execute installs the
 * working memory and controller, then walks the working-memory iterator, calling callRules once
 * per tuple until next returns null or stop is set. It then restores the parent engine and builds
 * an output that carries the fired-rule count. The rule sums Recognized_revenue.run over every
 * transaction into revenue. The aeh helpers evaluate tests so that exceptions accepted by
 * aeh.hasSoftException are logged and reported to observers instead of ending the run.
 */
package decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.aeh;

import decisions.compensation.commissions.data.Transaction;
import decisions.compensation.commissions.recognizedrevenue.Recognized_revenue;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.salescommissions.sales_commissions.generated.Revenue.fastpath.SeqEngineOutputImpl;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SEQEngine extends AbstractDeciaSeqEngine {
  /**
   * Logger for aeh information
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Revenue.SEQEngine");

  /**
   * Returns the test result together with any exception the test threw. When the test throws,
   * value stays false; the exception is logged only when it is soft, but it is returned either way
   * for the caller to act on.
   */
  public AEHTuple aehEval(BoolSupplier ptest) throws Exception{
    boolean value=false;
    Exception exception = null;

    try {
      value = ptest.get();
    } catch(Exception re){
      if (aeh.hasSoftException(re)) {
        exceptionLogger(re);
      }
      exception = re;
    }
    return new AEHTuple(value, exception);
  }
  /**
   * Exceptions raised while notifying observers or logging are caught and dropped, so reporting a
   * soft exception cannot itself interrupt evaluation.
   */
  private void exceptionLogger(Exception re) {
    try{
      // Signal back to Rule Observer
      this.exceptionAutomaticallyHandledInCondition(this,re);

      // Log aeh soft exceptions at fine level
      if (LOGGER.isLoggable(Level.FINE)) {
        if (getLocation() != null) {
          LOGGER.log(Level.FINE,"AEH_LOG: " + re.toString() + ": " + getLocation().getMessage());
        } else {
          LOGGER.log(Level.FINE,"AEH_LOG: " + re.toString() + ": " + "EXCEPTION HANDLING");
        }
      }
    } catch(Exception e) {}
  }

  public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
    super(definition, services);
  }

  /**
   * Unlike aehEval, this turns a soft exception into false and rethrows any other exception.
   */
  public boolean aehProjF(BoolSupplier ptest) throws Exception{
    boolean value=false;
    try{
      value = ptest.get();
    }catch(Exception re){
      if (aeh.hasSoftException(re)) {
        exceptionLogger(re);
      } else {
        throw re;
      }
      value = false;
    }
    return value;
  }

  public void callRules() {
    rule_revenue();
  }

  public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(servicesImpl, this);
      return new EngineServiceHandlerImpl( servicesImpl);
    } catch (EngineServiceRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  public RuleEngineOutput execute(RuleEngineInput rInput) {
    this.priorExecute(rInput);
    StandardWorkingMemory wm = (StandardWorkingMemory)rInput.getWorkingMemory();
    this.setWorkingMemory(wm);
    this._controller = rInput.getExecutionController();
    // The iterator starts at index 0 over the input data and the working memory.
    WorkingMemoryIterator iter = new wmIterImpl_0(rInput.getData(), wm, 0);
    AbstractEngineData ectx = this.engineData;
    RunningEngine parentEngine = null;
    try {
      // Saves the data's previous engine and restores it in the finally block, so a nested run
      // leaves its caller's engine in place even when it throws.
      parentEngine = ectx.engine;
      ectx.engine = this;
      Object[] objects = iter.next(this);
      while (!this.stop && objects != null) {
        callRules();
        objects = iter.next(this);
      }

    } finally {
      ectx.engine = parentEngine;
      // The run-context engine depth is decremented only when beforeEngineDepth is not -1.
      if (this.beforeEngineDepth > -1) {
        ((RunContextImpl)ectx.getRunContext())
          .decrementEngineDepth();
      }
      this.executionEnded(this, rInput);
    }

    SeqEngineOutputImpl output = new SeqEngineOutputImpl(this.engineData);
    // ruleCounter goes up by one each time the rule action starts, so the output reports how many
    // times the rule fired.
    output.setFiredRuleCount(ruleCounter);
    wm.decLevel();
    output.setWorkingMemory(wm);
    this.afterExecute(rInput);
    return output;
  }

  public final void rule_revenue() {
    List<Transaction> transactions= null;
    Transaction item;
    boolean aehNeedToRun=true;
    try {
      aehNeedToRun=true;
      // A soft exception while reading transactions turns aehNeedToRun off. Any other exception
      // here is also caught, which leaves transactions null, so in both cases the rule returns
      // without acting.
      try{
        transactions = engineData.transactions;
      }catch(Exception re){
        if (aeh.hasSoftException(re)) {
          aehNeedToRun = false;
          exceptionLogger(re);
        }
      }
      if (!(aehNeedToRun&&(transactions != null))) {
        return;
      }
      RuleInstanceImpl ruleInstance_0 = null;
      // getRuleInstance may return null; in that case the action does not run and revenue keeps
      // whatever value it already had.
      ruleInstance_0 = getRuleInstance(SEQEngineDefinition.rulesArray[0], transactions);

      currentRule=ruleInstance_0;
      if(ruleInstance_0 != null){
        ruleInstance_0.setRuleAction((FastRuleAction<com.ibm.rules.generated.decisions.compensation.commissions.salescommissions.sales_commissions.RuleProperties>) ((List<RuleAction>)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions()).get(0));
        AbstractEngineData data_ = this.engineData;
        this.ruleExecutionStarted(this, ruleInstance_0);
        try {
          ruleCounter++;
          try {
            data_.pushExecutionObject(ruleInstance_0);
            this.notifyBeforeStatementExecution(0);
            // Revenue restarts from 0.0 before summing. For example, transactions with recognized
            // revenue 100.0 and 250.5 give 0.0 + 100.0 + 250.5 = 350.5. Observers see these steps
            // numbered 0, 1 and 2.
            engineData.revenue = 0.d;
            this.notifyAfterStatementExecution(0);
            this.notifyBeforeStatementExecution(1);
            for (Transaction selectedObject_1: this.engineData.transactions) {
              item = selectedObject_1;
              this.notifyBeforeStatementExecution(2);
              // Each transaction is passed with the data's run context. doubleValue unboxes the
              // running total, which is not null because statement 0 has set it.
              engineData.revenue = engineData.revenue.doubleValue()+Recognized_revenue.run(((AbstractEngineData)this.getEngineData()).getRunContext(), item);
              this.notifyAfterStatementExecution(2);
            }
            this.notifyAfterStatementExecution(1);
            // updateData and updateGenerators run only once the whole loop has completed without
            // an exception.
            this.updateData();
            this.updateGenerators();
          } finally {
            // Popping in finally keeps the execution-object stack balanced when a statement
            // throws.
            data_.popExecutionObject();
          }
        } catch (Exception e_) {
          // Exceptions from the action go to handleExceptionRaisedInAction, and ruleExecutionEnded
          // still fires afterwards.
          this.handleExceptionRaisedInAction(
            e_, this.getLocation());
        } finally {
          this.ruleExecutionEnded(
            this, ruleInstance_0);
        }
      }
    } catch (final EngineException e) {
      // An EngineException from any step passes through unchanged; any other exception that
      // reaches this level is handled as a condition exception.
      throw e;
    } catch (final Exception e) {
      this.handleExceptionRaisedInCondition(
        e, this.getLocation());
    }
  }
}
