/*
 * Sets engineData.recognizedRevenueRate from the current transaction's channel and product,
 * working as a six-row table nested under two channel checks. execute walks the working memory
 * and, for each object array the iterator returns, calls callRules, which enters
 * rule_Revenue$0020recognition$0020table; that method reads engineData.transaction and starts the
 * chain at multi_1_0__1. Each multi_x_y__n method first calls the one numbered n-1, so rows are
 * tested from __0 upward. Direct-channel rows set 1, 2 or 0.8 for software, subscription or
 * services, and indirect-channel rows set 0.7, 1.4 or 0.6. The three protected flags and the
 * shared engineData carry state between methods, and each row whose action runs adds one to
 * ruleCounter, which becomes the fired count of the output.
 */
package decisions.compensation.commissions.recognizedrevenue.recognizedRevenue.generated.Recognized$0020revenue$0020rate;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.RuleEngineOutput;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineExecutionException;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognizedRevenue.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognizedRevenue.aeh;

import decisions.compensation.commissions.recognizedrevenue.recognizedRevenue.generated.Recognized$0020revenue$0020rate.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.recognizedrevenue.recognizedRevenue.generated.Recognized$0020revenue$0020rate.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.Channel;
import unnamed.Product;
import unnamed.Transaction;

/**
 * Decia sequential rule engine implementation.
 */

public class SEQEngine
  extends AbstractDeciaSeqEngine
{

  /**
   * Match flags for each level of the table: multi_1_0_ for the channel checks, multi_2_1_ for the
   * direct-channel product rows and multi_3_2_ for the indirect-channel product rows. Each is
   * reset to false just before its chain starts and set to true when a row in it matches.
   */
  protected boolean
    multi_1_0_,
    multi_2_1_,
    multi_3_2_;
  /**
   *	Construct an instance with the specified engine definition
   */
  public SEQEngine(RuleEngineDefinition machineDef,
                   EngineService[] engineServices)
  {
    // Hands the definition and services to the base engine; all rule state lives in the inherited
    // engineData and the flags above.
    super(machineDef, engineServices);
  }

  /**
   * Direct-channel row for services, rate 0.8, using action 2. It is the entry point of the direct
   * product chain and runs last in that chain.
   */
  public void multi_2_1__2(Transaction transaction) {
    // Runs the subscription and software rows first, so the chain order is software, subscription,
    // services. Each row tests the product on its own, so a later match would overwrite a rate set
    // earlier.
    multi_2_1__1(transaction);
    int fired = 0;
    boolean matches = false;
    try {
      // Every condition follows this pattern. If reading the product throws, matches stays false
      // either way, and only exceptions that aeh.hasSoftException accepts are reported through
      // exceptionLogger.
      matches = (engineData.transaction.getProduct()).equals(Product.services);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_2_1_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        // All six rows share rulesArray[0]; only the action index passed to setRuleAction differs.
        // When no instance comes back, the action, the counter increment and the start and end
        // notifications are all skipped.
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          // Selects action 2 so that listeners and the execution stack see which row of the table
          // fired.
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(2));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            // Counted before the action body runs, so a row whose action later throws still counts
            // toward the fired rule count returned by execute.
            ruleCounter += 1;
            try {
              // The instance is pushed for the duration of the action, and the finally block pops
              // it even when the assignment or the updates throw, which keeps the execution stack
              // balanced.
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(0);
              // Statements are numbered in pairs per action (here 0 and 1, up to 10 and 11 in the
              // last row), and each pair brackets the assignment and then the update step with
              // notifications.
              engineData.recognizedRevenueRate = 0.8;
              notifyAfterStatementExecution(0);
              notifyBeforeStatementExecution(1);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(1);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             // Action failures are passed to the base handler with the current location and are
             // not rethrown here, so ruleExecutionEnded still runs for this instance.
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_2_1_ = true;
    }
    if (fired != 0) {
      multi_2_1_ = true;
    }
  }

  /**
   * Reports an exception that was absorbed while evaluating a condition, first to the engine's
   * listener hook and then to the class logger at FINE level. If reporting itself fails, the error
   * is dropped so that condition evaluation can continue.
   */
  private void exceptionLogger(Exception e) {
    try {
      exceptionAutomaticallyHandledInCondition(this, e);

      // When there is no location, the message falls back to the fixed text instead of the
      // location message.
      if (this.getLocation() == null || !this.LOGGER.isLoggable(Level.FINE))
        this.LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
      else
        this.LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": "  + this.getLocation().getMessage());
    } catch (Exception e1) {
      return;
    }
  }

  /**
   * Logger named after the rule task, so FINE-level condition handling can be enabled for this
   * engine alone.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Recognized revenue rate.SEQEngine");


  /*
   * Rule Revenue recognition table
   */
  public void multi_1_0__1(Transaction transaction) {
    // Tests the direct channel first. Example: channel indirect and product subscription fails the
    // direct check; then the indirect check matches, row __1 of the indirect chain sets the rate
    // to 1.4, and ruleCounter grows by one.
    multi_1_0__0(transaction);
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getChannel()).equals(Channel.indirect);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    // Resets multi_3_2_ so that it reflects only the indirect product rows tested in this pass
    // before the chain runs.
    if (matches) {
      {
        multi_1_0_ = true;
        multi_3_2_ = false;
        multi_3_2__2(transaction);
      }
    }
    if (fired != 0) {
      multi_1_0_ = true;
    }
    if (fired != 0) {
      multi_1_0_ = true;
    }
  }

  /**
   * Direct-channel row for subscription, rate 2, using action 1. It runs after the software row
   * and before the services row.
   */
  public void multi_2_1__1(Transaction transaction) {
    multi_2_1__0(transaction);
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getProduct()).equals(Product.subscription);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_2_1_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(1));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            ruleCounter += 1;
            try {
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(2);
              // The statement indices 2 and 3 show that the notification numbers follow the action
              // order of rulesArray[0], not the order in which the rows are called.
              engineData.recognizedRevenueRate = (double)2;
              notifyAfterStatementExecution(2);
              notifyBeforeStatementExecution(3);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(3);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_2_1_ = true;
    }
  }

  /**
   * First check on every pass, and the only caller of the direct product chain. When the channel
   * is not direct, nothing is set here and multi_2_1_ keeps its previous value.
   */
  public void multi_1_0__0(Transaction transaction) {
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getChannel()).equals(Channel.direct);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      {
        multi_1_0_ = true;
        // Cleared just before the direct product chain so that the flag shows whether any product
        // row matched for this transaction.
        multi_2_1_ = false;
        multi_2_1__2(transaction);
      }
    }
    if (fired != 0) {
      multi_1_0_ = true;
    }
  }

  /**
   * Direct-channel row for software, rate 1, using action 0. It is the deepest call in the direct
   * chain and so is evaluated first.
   */
  public void multi_2_1__0(Transaction transaction) {
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getProduct()).equals(Product.software);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_2_1_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(0));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            ruleCounter += 1;
            try {
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(4);
              engineData.recognizedRevenueRate = (double)1;
              notifyAfterStatementExecution(4);
              notifyBeforeStatementExecution(5);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(5);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_2_1_ = true;
    }
  }

  /**
   * Called once for each object array the working-memory iterator returns; the array itself is not
   * used, because the table reads engineData.transaction.
   */
  public void callRules()
  {
    rule_Revenue$0020recognition$0020table();
  }

  /**
   * Registers the generated services on this engine before wrapping them in a handler.
   * EngineServiceRuntimeException is passed through unchanged, and any other failure is wrapped in
   * one with a fixed message.
   */
  @Override
  public EngineServiceHandler createServiceHandler(EngineServicesImpl services) {
    try {
      EngineServiceHandlerImpl.initServicesInEngine(services, this);
      return new EngineServiceHandlerImpl(services);
    }
    catch (EngineServiceRuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
    }
  }

  /**
   * Indirect-channel row for software, rate 0.7, using action 3. It is evaluated first in the
   * indirect chain.
   */
  public void multi_3_2__0(Transaction transaction) {
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getProduct()).equals(Product.software);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_3_2_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(3));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            ruleCounter += 1;
            try {
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(6);
              engineData.recognizedRevenueRate = 0.7;
              notifyAfterStatementExecution(6);
              notifyBeforeStatementExecution(7);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(7);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_3_2_ = true;
    }
  }


  /**
   * Runs one sequential pass. It installs the input's working memory and controller, makes this
   * engine current in engineData, fires the table once per iterator step, and then builds the
   * output from engineData and ruleCounter.
   */
  @Override
  public RuleEngineOutput execute(RuleEngineInput input)
  {
    priorExecute(input);
    StandardWorkingMemory wm = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput)input).getWorkingMemory();
    setWorkingMemory(wm);
    this._controller = input.getExecutionController();
    // The iterator starts at position 0 over the input data and the working memory; next returns
    // null once nothing is left.
    WorkingMemoryIterator iter = new wmIterImpl_0(((EngineInput)input).getData(), wm, 0);
    AbstractEngineData engineData = this.engineData;
    RunningEngine old = null;
    try {
      // Saves the engine that was current before this run so that the finally block can restore
      // it, even when a rule throws.
      old = engineData.engine;
      engineData.engine = this;
      Object[] objarr = iter.next(this);
      // The stop flag lets the engine end the loop early between steps, after the current call to
      // callRules has returned.
      while (!stop && objarr != null) {
        callRules();
        objarr = iter.next(this);
      }
    }
     finally {
      engineData.engine = old;
      // The engine depth in the run context is decremented only when a depth was recorded, that
      // is, when beforeEngineDepth is not -1.
      if (beforeEngineDepth != -1) {
        ((RunContextImpl) engineData.getRunContext()).decrementEngineDepth();
      }
    }
    SeqEngineOutputImpl ret = new SeqEngineOutputImpl(this.engineData);
    // The fired count is the number of row actions started during this run, as counted by
    // ruleCounter.
    ret.setFiredRuleCount(this.ruleCounter);
    // Lowers the working-memory level before the memory is handed back with the output.
    wm.decLevel();
    ret.setWorkingMemory(wm);
    afterExecute(input);
    return ret;
  }


  /**
   * Entry rule of the table. It binds the transaction and starts the channel checks only when the
   * binding succeeded and the transaction is non-null; otherwise the pass sets no rate.
   */
  public final void rule_Revenue$0020recognition$0020table()
  {
    try {
      Transaction transaction = null;
      {
        int bound = 0;
        try {
          // bound becomes 1 only after the read succeeds. A read that throws leaves it at 0, and
          // only soft exceptions are logged.
          transaction = engineData.transaction;
          bound = 1;
        }
         catch (Exception e) {
           if (aeh.hasSoftException(e)) {
             bound = 0;
             exceptionLogger(e);
           }
        }
        if (bound != 0) {
          if (transaction != null) {
            // Resets the channel flag so that it reports only the matches from this transaction.
            multi_1_0_ = false;
            multi_1_0__1(transaction);
          }
        }
      }
    }
    catch (EngineExecutionException e) {
      // Engine execution errors propagate to the caller unchanged; any other exception is handed
      // to the condition handler with the current location.
      throw e;
    }
    catch (Exception e) {
      handleExceptionRaisedInCondition(e, getLocation());
    }
  }

    /**
     * Indirect-channel row for subscription, rate 1.4, using action 4. It runs after the software
     * row and before the services row.
     */
    public void multi_3_2__1(Transaction transaction) {
    multi_3_2__0(transaction);
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getProduct()).equals(Product.subscription);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_3_2_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(4));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            ruleCounter += 1;
            try {
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(8);
              // This assignment gives the 1.4 result in the indirect subscription example above.
              engineData.recognizedRevenueRate = 1.4;
              notifyAfterStatementExecution(8);
              notifyBeforeStatementExecution(9);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(9);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_3_2_ = true;
    }
  }

    /**
     * Entry point of the indirect product chain and its services row, rate 0.6 with action 5. It
     * runs only after the indirect-channel check has matched.
     */
    public void multi_3_2__2(Transaction transaction) {
    // Evaluates software and then subscription before testing services, mirroring the order of the
    // direct chain.
    multi_3_2__1(transaction);
    int fired = 0;
    boolean matches = false;
    try {
      matches = (engineData.transaction.getProduct()).equals(Product.services);
    }
     catch (Exception e) {
       if (aeh.hasSoftException(e)) {
         matches = false;
         exceptionLogger(e);
       }
    }
    if (matches) {
      multi_3_2_ = true;
      {
        RuleInstanceImpl currentRuleInstance = null;
        currentRuleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0], transaction);
        this.currentRule = currentRuleInstance;
        if (currentRuleInstance != null) {
          currentRuleInstance.setRuleAction((FastRuleAction)((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(5));
          AbstractEngineData data = engineData;
          try {
            ruleExecutionStarted(this, currentRuleInstance);
            ruleCounter += 1;
            try {
              data.pushExecutionObject(currentRuleInstance);
              notifyBeforeStatementExecution(10);
              engineData.recognizedRevenueRate = 0.6;
              notifyAfterStatementExecution(10);
              notifyBeforeStatementExecution(11);
              updateData();
              updateGenerators();
              notifyAfterStatementExecution(11);
            }
             finally {
              data.popExecutionObject();
            }
          }
           catch (Exception e) {
             handleExceptionRaisedInAction(e, getLocation());
          }
          ruleExecutionEnded(this, currentRuleInstance);
        }
      }
    }
    if (fired != 0) {
      multi_3_2_ = true;
    }
    if (fired != 0) {
      multi_3_2_ = true;
    }
  }

}
