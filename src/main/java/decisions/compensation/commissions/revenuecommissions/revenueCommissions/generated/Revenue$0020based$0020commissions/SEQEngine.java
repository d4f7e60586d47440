/*
 * Computes a commission by matching the revenue-to-quota ratio against six half-open bands and
 * storing that band's rate times revenue in engineData.revenueBasedCommissions. execute steps
 * through a working-memory iterator and calls callRules once per step. callRules runs the single
 * table rule, which reads revenue and quota, clears multi_4_0_ and calls multi_4_0__5. That method
 * recurses down to multi_4_0__0 before testing its own band, so bands are tested from the lowest
 * ratio upward. Each matching band runs its action inside rule-instance notifications and
 * increments ruleCounter, which execute reports as the fired-rule count.
 */
package decisions.compensation.commissions.revenuecommissions.revenueCommissions.generated.Revenue$0020based$0020commissions;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.AbstractDebugSeqEngineNotifier;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.RuleAction;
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
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenueCommissions.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.revenuecommissions.revenueCommissions.aeh;

import decisions.compensation.commissions.revenuecommissions.revenueCommissions.generated.Revenue$0020based$0020commissions.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.revenuecommissions.revenueCommissions.generated.Revenue$0020based$0020commissions.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Sequential engine for one decision table: rulesArray[0] is the table rule, and its action list
 * holds one action per band, index 0 for the lowest ratio band through index 5 for the highest.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {
	/**
	 * The logger name includes the rule-set name, so FINE messages from exceptionLogger can be
	 * enabled for this engine alone.
	 */
	private final static Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh." + "Revenue based commissions" + ".SEQEngine");
	/**
	 * Set to true by whichever band's range matches; rule_Commission$0020table clears it before
	 * each evaluation, so it reflects only the current evaluation.
	 */
	protected boolean multi_4_0_;

	public SEQEngine(RuleEngineDefinition definition, EngineService[] services) {
		super(definition, services);
	}

	// Each tier first evaluates the lower tiers, then applies its own revenue/quota range.
	public void multi_4_0__0(Double revenue, Double quota) {
		// Stays false if the ratio cannot be computed, so a failing condition counts as no match.
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 0 covers 0 <= revenue/quota < 0.5; for example, 4000 over 10000 gives
					// 0.4, so the commission becomes 0.01*4000 = 40. A negative ratio fails this
					// band and every higher band, so no commission is assigned.
					inRange = (this.engineData.revenue / this.engineData.quota < (0.5)) && !(this.engineData.revenue / this.engineData.quota < (0));
				} catch (Exception e) {
					// Every exception is caught here; only those that aeh.hasSoftException accepts
					// are reported through exceptionLogger, and the rest are dropped silently.
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			// When no instance is returned, the action is skipped even though multi_4_0_ is
			// already true.
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			// The action index equals the band index, so band k uses getRuleActions().get(k).
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(0);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			// The counter is incremented before the action body runs, so a band whose action
			// throws is still counted as fired.
			ruleCounter = ruleCounter+1;
			try {
				// The matching pop is in finally, so the execution-object stack stays balanced
				// even if the assignment or the updates throw.
				engineData.pushExecutionObject(ruleInstance);
			    // Band k notifies statement 2k around its assignment and 2k+1 around the update
			    // calls.
			    notifyBeforeStatementExecution(0);

				this.engineData.revenueBasedCommissions = (0.01*this.engineData.revenue);

				notifyAfterStatementExecution(0);

				notifyBeforeStatementExecution(1);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(1);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			// Action failures go to the engine's handler with the current location; if the handler
			// returns normally, ruleExecutionEnded still runs.
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
	}
	public void multi_4_0__1(Double revenue, Double quota) {
		try {
			multi_4_0__0(revenue,quota);
			
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 1 covers 0.5 <= ratio < 0.8 at 1.5%. The six bands do not overlap, so
					// for given revenue and quota at most one band's action runs per table
					// evaluation.
					inRange = (this.engineData.revenue / this.engineData.quota < (0.8)) && !(this.engineData.revenue / this.engineData.quota < (0.5));
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(1);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			ruleCounter = ruleCounter+1;
			try {
				engineData.pushExecutionObject(ruleInstance);
			    notifyBeforeStatementExecution(2);

				this.engineData.revenueBasedCommissions = (0.015*this.engineData.revenue);

				notifyAfterStatementExecution(2);

				notifyBeforeStatementExecution(3);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(3);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
		} finally {
			
		}
	}
	public final void rule_Commission$0020table() {
		try {
			try {
				
				// Each input read is guarded; a failed or null read of revenue or quota skips the
				// whole table without touching revenueBasedCommissions.
				Double revenueValue = (Double) null;
					boolean revenueRead = true;
					try { revenueValue = engineData.revenue;} catch (Exception e) {
						revenueRead = false;
						if (aeh.hasSoftException(e)) {
							exceptionLogger(e);
						}
					}
				
					if (revenueRead && revenueValue != null) {
						Double revenue = revenueValue;
						Double quotaValue = (Double) null;
						boolean quotaRead = true;
						try { quotaValue = engineData.quota;} catch (Exception e) {
							quotaRead = false;
							if (aeh.hasSoftException(e)) {
							 exceptionLogger(e);
							}
							
						}
				
						if (quotaRead && quotaValue != null) {
							Double quota = quotaValue;
							
							// The flag is cleared before dispatch; multi_4_0__5 then drives the
							// chain that tests bands 0 to 5 in order.
							multi_4_0_ = false;
							multi_4_0__5(revenue,quota);
							}
					}
			} catch (EngineExecutionException e) {
				// Engine execution errors propagate unchanged; any other exception from the reads
				// or the band chain goes to the condition handler.
				throw e;
			} catch (java.lang.Exception e) {
				handleExceptionRaisedInCondition(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
		} finally {
		}
	}
	public void multi_4_0__2(Double revenue, Double quota) {
		try {
			multi_4_0__1(revenue,quota);
			
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 2 covers 0.8 <= ratio < 1 at 2%; for example, 9000 over 10000 gives 0.9
					// and a commission of 180.
					inRange = (this.engineData.revenue / this.engineData.quota < (1)) && !(this.engineData.revenue / this.engineData.quota < (0.8));
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(2);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			ruleCounter = ruleCounter+1;
			try {
				engineData.pushExecutionObject(ruleInstance);
			    notifyBeforeStatementExecution(4);

				this.engineData.revenueBasedCommissions = (0.02*this.engineData.revenue);

				notifyAfterStatementExecution(4);

				notifyBeforeStatementExecution(5);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(5);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
		} finally {
			
		}
	}
	/**
	 * Reports an automatically handled condition exception, then logs it at FINE with the current
	 * location's message when a location exists. Any exception raised while reporting is ignored,
	 * so reporting cannot interrupt rule evaluation.
	 */
	private void exceptionLogger(Exception e) {
		try {
			exceptionAutomaticallyHandledInCondition(this, e);
			if (((AbstractDebugSeqEngineNotifier)this).getLocation() != null && LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + ((AbstractDebugSeqEngineNotifier)this).getLocation().getMessage());
			} else {
				// This branch is also taken when a location exists but FINE is disabled; the log
				// call then discards the message.
				LOGGER.log(Level.FINE, "AEH_LOG: " + e.toString() + ": " + "EXCEPTION HANDLING");
			}
		} catch (Exception lastException) {
			;
		}
	}
	public void multi_4_0__3(Double revenue, Double quota) {
		try {
			multi_4_0__2(revenue,quota);
			
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 3 covers 1 <= ratio < 1.5 at 3%; revenue exactly equal to quota lands
					// here, so 10000 over 10000 gives 300.
					inRange = (this.engineData.revenue / this.engineData.quota < (1.5)) && !(this.engineData.revenue / this.engineData.quota < 1);
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(3);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			ruleCounter = ruleCounter+1;
			try {
				engineData.pushExecutionObject(ruleInstance);
			    notifyBeforeStatementExecution(6);

				this.engineData.revenueBasedCommissions = (0.03*this.engineData.revenue);

				notifyAfterStatementExecution(6);

				notifyBeforeStatementExecution(7);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(7);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
		} finally {
			
		}
	}
	public void multi_4_0__4(Double revenue, Double quota) {
		try {
			multi_4_0__3(revenue,quota);
			
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 4 covers 1.5 <= ratio < 2 at 4%; for example, 18000 over 10000 gives
					// 1.8 and a commission of 720.
					inRange = (this.engineData.revenue / this.engineData.quota < (2)) && !(this.engineData.revenue / this.engineData.quota < (1.5));
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(4);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			ruleCounter = ruleCounter+1;
			try {
				engineData.pushExecutionObject(ruleInstance);
			    notifyBeforeStatementExecution(8);

				this.engineData.revenueBasedCommissions = (0.04*this.engineData.revenue);

				notifyAfterStatementExecution(8);

				notifyBeforeStatementExecution(9);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(9);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
		} finally {
			
		}
	}
	/**
	 * Called once per iteration step of execute; the table reads its inputs from engineData, not
	 * from the iterated objects.
	 */
	public void callRules() {
		
		rule_Commission$0020table();
		
	}
	public void multi_4_0__5(Double revenue, Double quota) {
		try {
			multi_4_0__4(revenue,quota);
			
		boolean inRange =false;
		RuleAction ruleAction;
		try {
			try {
				
				try {
					// Band 5 has no upper bound, so any ratio >= 2 gets 4.5%; for example, 25000
					// over 10000 gives 1125. With a zero quota, the ratio is Infinity for positive
					// revenue or NaN for zero revenue; both fail every lower band and pass this
					// test. Negative revenue over zero gives -Infinity, which matches no band.
					inRange = !(this.engineData.revenue / this.engineData.quota < (2));
				} catch (Exception e) {
					if (aeh.hasSoftException(e)) {
						exceptionLogger(e);
					}
				}
				if (inRange) { multi_4_0_ = true;
					
			RuleInstanceImpl ruleInstance = null;
			ruleInstance = getRuleInstance(SEQEngineDefinition.rulesArray[0],revenue,quota);
			this.currentRule = ruleInstance;
			if (ruleInstance != null) {
			ruleAction = ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(5);
			((RuleInstanceImpl)ruleInstance).setRuleAction((FastRuleAction)ruleAction);
			AbstractEngineData engineData = this.engineData;
			try {ruleExecutionStarted(this, ruleInstance);
			ruleCounter = ruleCounter+1;
			try {
				engineData.pushExecutionObject(ruleInstance);
			    notifyBeforeStatementExecution(10);

				this.engineData.revenueBasedCommissions = (0.045*this.engineData.revenue);

				notifyAfterStatementExecution(10);

				notifyBeforeStatementExecution(11);
				
				updateData();
				updateGenerators();

				notifyAfterStatementExecution(11);
			} finally {
				engineData.popExecutionObject();
			    
			}
			} catch (java.lang.Exception e) {
			handleExceptionRaisedInAction(e, ((AbstractDebugSeqEngineNotifier)this).getLocation());
			}
			
			ruleExecutionEnded(this, ruleInstance);
			}
					}
				
				
				
				if (inRange) { multi_4_0_ = true;
					}
			} finally {
				
			}
		} finally {
			
		}
		} finally {
			
		}
	}
	
	@Override
    public EngineServiceHandler createServiceHandler(EngineServicesImpl serviceHandler)
    {
        try
        {
        	// Services are initialized against this engine first; if that step fails, no handler
        	// is constructed.
        	EngineServiceHandlerImpl.initServicesInEngine(serviceHandler, this);
            return new EngineServiceHandlerImpl(serviceHandler);
        }
        catch(EngineServiceRuntimeException ersEx)
        {
            // This exception is already the declared type, so it is rethrown as is; any other
            // failure is wrapped, so callers see only EngineServiceRuntimeException.
            throw ersEx;
        }
        catch(Exception ex)
        {
        	throw new EngineServiceRuntimeException("Impossible to create engine services: ", ex);
        }
    }
	
	@Override
	public RuleEngineOutput execute(RuleEngineInput input) {
		// afterExecute and the output steps come after the try block, so they are skipped if the
		// loop throws; the finally block still runs.
		priorExecute(input);
		// The input must carry a StandardWorkingMemory; the casts fail with ClassCastException
		// otherwise.
		StandardWorkingMemory workingMemory = (StandardWorkingMemory) ((EngineWithWorkingMemoryInput) input).getWorkingMemory();
		setWorkingMemory(workingMemory);
		_controller = input.getExecutionController();
		WorkingMemoryIterator iter = new wmIterImpl_0(((EngineInput) input).getData(), workingMemory, 0);
		// previousData is the engine data at entry; its engine field points at this engine while
		// the loop runs and is restored in finally, even if a rule throws.
		AbstractEngineData previousData = engineData;
		RunningEngine saveEngine = null;
		try {
			saveEngine = previousData.engine;
			previousData.engine = this;
			Object[] objects = iter.next(this);
			// Loops until the stop flag is set or the iterator returns null; the returned array is
			// checked only for null.
			while (!stop && objects!= null) {
				callRules();
				objects = iter.next(this);
			}
		} finally {
			previousData.engine = saveEngine;
			// The engine depth is decremented unless beforeEngineDepth is -1.
			if (beforeEngineDepth != -1) {
				((RunContextImpl) previousData.getRunContext()).decrementEngineDepth();
			}
		}
		SeqEngineOutputImpl output = new SeqEngineOutputImpl(engineData);
		// Reports ruleCounter, which is incremented once for each band whose rule instance ran its
		// action.
		output.setFiredRuleCount(ruleCounter);
		// The working-memory level is decremented only on normal completion, after the loop and
		// its finally block.
		workingMemory.decLevel();
		output.setWorkingMemory(workingMemory);
		afterExecute(input);
		return output;
	}
}
