/*
 * Computes a recognized revenue rate for a transaction by running one decision-table rule as a
 * sequential engine. execute walks the working-memory data, and for each item callRules evaluates
 * the rule. The rule reads the transaction from the shared engine data and descends through
 * channel tests and then product tests. Each matching leaf picks one of rule 0's six actions and
 * writes its rate into engineData.recognizedRevenueRate, counting the firing in ruleCounter. A
 * soft exception raised while testing a condition turns that test false and is logged, while a
 * failure inside an action goes to the engine's action handler.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate;

import com.ibm.decision.run.impl.RunContextImpl;
import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleInstanceImpl;
import com.ibm.rules.engine.fastpath.runtime.WorkingMemoryIterator;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.StandardWorkingMemory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineInput;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineOutput;
import com.ibm.rules.engine.runtime.EngineInput;
import com.ibm.rules.engine.runtime.EngineWithWorkingMemoryInput;
import com.ibm.rules.engine.runtime.RunningEngine;
import com.ibm.rules.engine.runtime.impl.AbstractEngineData;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.engine.util.EngineException;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.AEHTuple;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.BoolSupplier;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.aeh;

import decisions.compensation.commissions.data.Channel;
import decisions.compensation.commissions.data.Product;
import decisions.compensation.commissions.data.Transaction;
import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.fastpath.AbstractDeciaSeqEngine;
import decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate.fastpath.SeqEngineOutputImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Run state such as engineData, ruleCounter, stop, currentRule and _controller is inherited; the
 * three multi_* flags added here are shared by the branch methods and reset before each descent.
 */
public class SEQEngine extends AbstractDeciaSeqEngine {
	
	/**
	 * Logger for detected runtime exceptions
	 */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.rules.engine.aeh.Recognized revenue rate.SEQEngine");
	
	/**
	 * Reports an automatically handled condition exception and logs it
	 */
	private void exceptionLogger(Exception _exception) {
		// Reporting comes first so listeners see the exception even when FINE logging is off; any
		// failure while reporting or logging is swallowed, so handling one condition error cannot
		// raise another.
		try {
			exceptionAutomaticallyHandledInCondition(this, _exception);
			// The location message is used only when FINE is enabled and a location exists;
			// otherwise a fixed text is logged, still at FINE, so it is dropped unless that level
			// is on.
			if (LOGGER.isLoggable(Level.FINE) && getLocation() != null) {
				LOGGER.log(Level.FINE, "AEH_LOG: " + _exception.toString() + ": " + getLocation().getMessage());
			}
			else {
				LOGGER.log(Level.FINE, "AEH_LOG: " + _exception.toString() + ": " + "EXCEPTION HANDLING");
			}
		}
		catch (Exception _ignored) {
		}
	}
	
	/**
	 * Evaluation function for a condition and its 'OR' alternatives:
	 * returns the evaluated flag together with the raised exception, if any
	 */
	public AEHTuple aehEval(BoolSupplier supplier) throws Exception {
		// Starts as false so a failing supplier yields a false flag in the tuple.
		boolean value = false;
		Exception raised = null;
		// Every exception is captured into the tuple and none is rethrown, though only soft ones
		// are logged; the caller decides what a non-null exception means.
		try {
			value = supplier.get();
		}
		catch (Exception _acc1) {
			if (aeh.hasSoftException(_acc1)) {
				exceptionLogger(_acc1);
			}
			raised = _acc1;
		}
		return new AEHTuple(value, raised);
	}
	
	/**
	 * Evaluates a condition, a raised soft exception making it false; any other is thrown on
	 */
	public boolean aehProjF(BoolSupplier supplier) throws Exception {
		// Unlike aehEval, a non-soft exception escapes to the caller, while a soft one is logged
		// and reads as false.
		try {
			return supplier.get();
		}
		catch (Exception _acc1) {
			if (aeh.hasSoftException(_acc1)) {
				exceptionLogger(_acc1);
			} else {
				throw _acc1;
			}
			return false;
		}
	}
	
	/**
	 * Passes the definition and service providers straight to the base; the branch flags start
	 * false.
	 */
	public SEQEngine(RuleEngineDefinition ruleEngineDefinition, EngineService[] serviceProviders) {
		super(ruleEngineDefinition, serviceProviders);
	}
	
	/**
	 * Evaluation flag: set when a channel branch has been chosen
	 */
	protected boolean multi_2_0_;
	
	/**
	 * Tests whether the channel equals Channel.direct and, if so, runs the direct-channel product
	 * chain; the channel is read from engineData.transaction, and p_transaction is only passed on
	 * for building rule instances.
	 */
	public void multi_2_0__0(final Transaction p_transaction) {
		boolean elseBranch = false;
		// Testing boolean condition 'transaction.getChannel() == Channel.direct'
		boolean testValue3Field2 = false;
		// A null channel makes equals throw; a soft exception leaves the test false and is logged,
		// and any other exception is also caught here, leaving it false without a log.
		try {
			testValue3Field2 = engineData.transaction.getChannel().equals(Channel.direct);
			}
		catch (Exception _acc1) {
			if (aeh.hasSoftException(_acc1)) {
				testValue3Field2 = false;
				exceptionLogger(_acc1);
			}
		}
		if (testValue3Field2) {			
			// Choice 'direct' has been made
			multi_2_0_= true;
			// Cleared before the descent so multi_3_1_ reflects only a product match found in this
			// pass.
			multi_3_1_= false;
			multi_3_1__2(p_transaction);
			
		}		
		if (elseBranch) {
			multi_2_0_= true;
		}
		
	}
	
	/**
	 * Runs the direct test first through multi_2_0__0 and then the indirect test, so both channel
	 * tests are evaluated on every pass in that order; a channel matching neither sets no rate.
	 */
	public void multi_2_0__1(final Transaction p_transaction) {
		multi_2_0__0(p_transaction);
		boolean elseBranch = false;
		// Testing boolean condition 'transaction.getChannel() == Channel.indirect'
		boolean testValue4Field2 = false;
		try {
			testValue4Field2 = engineData.transaction.getChannel().equals(Channel.indirect);
			}
		catch (Exception _acc1) {
			if (aeh.hasSoftException(_acc1)) {
				testValue4Field2 = false;
				exceptionLogger(_acc1);
			}
		}
		if (testValue4Field2) {			
			// Choice 'indirect' has been made
			multi_2_0_= true;
			// Same reset as for the direct chain, applied to the indirect product flag.
			multi_4_2_= false;
			multi_4_2__2(p_transaction);
			
		}		
		if (elseBranch) {
			multi_2_0_= true;
		}		
		if (elseBranch) {
			multi_2_0_= true;
		}
		
	}
	
	/**
	 * Evaluation flag: set when a product branch has been chosen for the 'direct' channel
	 */
	protected boolean multi_3_1_;
	
	/**
	 * First link of the direct-channel product chain: a software product fires action 0 and sets
	 * the rate to 1.
	 */
	public void multi_3_1__0(final Transaction p_transaction) {
		try {
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.software'
			boolean testValue8Field2 = false;
			try {
				testValue8Field2 = engineData.transaction.getProduct().equals(Product.software);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue8Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue8Field2) {			
				// Choice 'software' has been made
				multi_3_1_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance4 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				// Assigned before the null check, so currentRule names the latest attempt even
				// when no instance was built.
				currentRule = ruleInstance4;
				if (ruleInstance4 != null) {
					// Selects which of rule 0's actions this leaf performs; the index must match
					// this choice's position in the rule's action list.
					ruleInstance4.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(0));
					// Execute the statements corresponding to 'recognizedRevenueRate = 1'
					final AbstractEngineData currentEngineData6 = engineData;
					// Started and ended events bracket the action, and the finally below sends the
					// end event even if the action throws.
					ruleExecutionStarted(this, ruleInstance4);
					try {
						// Counts fired actions; execute reports the total through
						// setFiredRuleCount.
						ruleCounter++;
						try {
							// The instance sits on the engine data's execution stack while the
							// statements run and is popped in finally, so the stack stays balanced
							// when an assignment or update throws.
							currentEngineData6.pushExecutionObject(ruleInstance4);
							// Statements 6 and 7 identify this action's assignment and update step
							// to statement listeners; each action uses its own pair.
							notifyBeforeStatementExecution(6);
							engineData.recognizedRevenueRate = 1d;
							notifyAfterStatementExecution(6);
							notifyBeforeStatementExecution(7);
							// Called right after the assignment and inside statement 7's
							// notifications, so both calls see the new rate.
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(7);
						}
						finally {
							currentEngineData6.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc7) {
						// Exceptions from the statements go to the engine's action handler with
						// the current location instead of propagating directly.
						this.handleExceptionRaisedInAction( _acc7, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance4);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_3_1_= true;
			}
		}
		catch (Throwable undeclared$) {
			// Any Throwable, checked or not, is rethrown unchanged through rethrow$, so this
			// method needs no throws clause.
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Runs the software test first, then tests subscription, which fires action 1 and sets the
	 * rate to 2 with statements 8 and 9.
	 */
	public void multi_3_1__1(final Transaction p_transaction) {
		try {
			multi_3_1__0(p_transaction);
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.subscription'
			boolean testValue789Field2 = false;
			try {
				// Each product test re-reads the product from engineData.transaction, so a null
				// product fails every test in the chain the same way.
				testValue789Field2 = engineData.transaction.getProduct().equals(Product.subscription);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue789Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue789Field2) {			
				// Choice 'subscription' has been made
				multi_3_1_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance1011 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				currentRule = ruleInstance1011;
				if (ruleInstance1011 != null) {
					// Action index 1 belongs to the direct subscription leaf.
					ruleInstance1011.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(1));
					// Execute the statements corresponding to 'recognizedRevenueRate = 2'
					final AbstractEngineData currentEngineData13 = engineData;
					ruleExecutionStarted(this, ruleInstance1011);
					try {
						// Incremented before the statements run, so a firing whose assignment
						// throws is still counted.
						ruleCounter++;
						try {
							currentEngineData13.pushExecutionObject(ruleInstance1011);
							notifyBeforeStatementExecution(8);
							engineData.recognizedRevenueRate = 2d;
							notifyAfterStatementExecution(8);
							notifyBeforeStatementExecution(9);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(9);
						}
						finally {
							currentEngineData13.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc14) {
						this.handleExceptionRaisedInAction( _acc14, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance1011);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_3_1_= true;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Evaluation flag: set when a product branch has been chosen for the 'indirect' channel
	 */
	protected boolean multi_4_2_;
	
	/**
	 * Indirect-channel software test: a match fires action 3 and sets the rate to 0.7, using
	 * statements 0 and 1.
	 */
	public void multi_4_2__0(final Transaction p_transaction) {
		try {
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.software'
			boolean testValue12Field2 = false;
			try {
				testValue12Field2 = engineData.transaction.getProduct().equals(Product.software);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue12Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue12Field2) {			
				// Choice 'software' has been made
				multi_4_2_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance10 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				currentRule = ruleInstance10;
				if (ruleInstance10 != null) {
					ruleInstance10.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(3));
					// Execute the statements corresponding to 'recognizedRevenueRate = 0.7'
					final AbstractEngineData currentEngineData17 = engineData;
					ruleExecutionStarted(this, ruleInstance10);
					try {
						ruleCounter++;
						try {
							currentEngineData17.pushExecutionObject(ruleInstance10);
							notifyBeforeStatementExecution(0);
							engineData.recognizedRevenueRate = 0.7d;
							notifyAfterStatementExecution(0);
							notifyBeforeStatementExecution(1);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(1);
						}
						finally {
							currentEngineData17.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc18) {
						this.handleExceptionRaisedInAction( _acc18, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance10);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_4_2_= true;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Chains to the indirect software test, then tests subscription: action 4, rate 1.4,
	 * statements 4 and 5.
	 */
	public void multi_4_2__1(final Transaction p_transaction) {
		try {
			multi_4_2__0(p_transaction);
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.subscription'
			boolean testValue1415Field2 = false;
			try {
				testValue1415Field2 = engineData.transaction.getProduct().equals(Product.subscription);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue1415Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue1415Field2) {			
				// Choice 'subscription' has been made
				multi_4_2_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance1617 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				currentRule = ruleInstance1617;
				if (ruleInstance1617 != null) {
					// Action index 4 belongs to the indirect subscription leaf.
					ruleInstance1617.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(4));
					// Execute the statements corresponding to 'recognizedRevenueRate = 1.4'
					final AbstractEngineData currentEngineData20 = engineData;
					ruleExecutionStarted(this, ruleInstance1617);
					try {
						ruleCounter++;
						try {
							currentEngineData20.pushExecutionObject(ruleInstance1617);
							notifyBeforeStatementExecution(4);
							engineData.recognizedRevenueRate = 1.4d;
							notifyAfterStatementExecution(4);
							notifyBeforeStatementExecution(5);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(5);
						}
						finally {
							currentEngineData20.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc21) {
						this.handleExceptionRaisedInAction( _acc21, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance1617);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_4_2_= true;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Entry point of the indirect chain: it runs software and subscription through multi_4_2__1,
	 * then tests services, which fires action 5 and sets the rate to 0.6. For example, an indirect
	 * services transaction fails the two earlier tests and ends with a rate of 0.6.
	 */
	public void multi_4_2__2(final Transaction p_transaction) {
		try {
			multi_4_2__1(p_transaction);
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.services'
			boolean testValue18Field2 = false;
			try {
				testValue18Field2 = engineData.transaction.getProduct().equals(Product.services);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue18Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue18Field2) {			
				// Choice 'services' has been made
				multi_4_2_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance16 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				currentRule = ruleInstance16;
				if (ruleInstance16 != null) {
					// Action index 5 belongs to the indirect services leaf.
					ruleInstance16.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(5));
					// Execute the statements corresponding to 'recognizedRevenueRate = 0.6'
					final AbstractEngineData currentEngineData13 = engineData;
					ruleExecutionStarted(this, ruleInstance16);
					try {
						ruleCounter++;
						try {
							currentEngineData13.pushExecutionObject(ruleInstance16);
							notifyBeforeStatementExecution(2);
							engineData.recognizedRevenueRate = 0.6d;
							notifyAfterStatementExecution(2);
							notifyBeforeStatementExecution(3);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(3);
						}
						finally {
							currentEngineData13.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc14) {
						this.handleExceptionRaisedInAction( _acc14, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance16);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_4_2_= true;
			}		
			if (elseBranch) {
				multi_4_2_= true;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Entry point of the direct chain: it runs software and subscription through multi_3_1__1,
	 * then tests services, firing action 2 with rate 0.8. For example, a direct subscription
	 * transaction matches only the second test, so the rate ends at 2.
	 */
	public void multi_3_1__2(final Transaction p_transaction) {
		try {
			multi_3_1__1(p_transaction);
			boolean elseBranch = false;
			// Testing boolean condition 'transaction.getProduct() == Product.services'
			boolean testValue19Field2 = false;
			try {
				testValue19Field2 = engineData.transaction.getProduct().equals(Product.services);
				}
			catch (Exception _acc1) {
				if (aeh.hasSoftException(_acc1)) {
					testValue19Field2 = false;
					exceptionLogger(_acc1);
				}
			}
			if (testValue19Field2) {			
				// Choice 'services' has been made
				multi_3_1_= true;
				// Set up the rule object
				final RuleInstanceImpl ruleInstance21 = getRuleInstance(SEQEngineDefinition.rulesArray[0], p_transaction);
				currentRule = ruleInstance21;
				if (ruleInstance21 != null) {
					// Action index 2 belongs to the direct services leaf.
					ruleInstance21.setRuleAction((FastRuleAction) ((Rule)SEQEngineDefinition.rulesArray[0]).getRuleActions().get(2));
					// Execute the statements corresponding to 'recognizedRevenueRate = 0.8'
					final AbstractEngineData currentEngineData24 = engineData;
					ruleExecutionStarted(this, ruleInstance21);
					try {
						ruleCounter++;
						try {
							currentEngineData24.pushExecutionObject(ruleInstance21);
							notifyBeforeStatementExecution(10);
							engineData.recognizedRevenueRate = 0.8d;
							notifyAfterStatementExecution(10);
							notifyBeforeStatementExecution(11);
							updateData();
							updateGenerators();
							notifyAfterStatementExecution(11);
						}
						finally {
							currentEngineData24.popExecutionObject(); 
						}
						
					}
					catch( Exception _acc25) {
						this.handleExceptionRaisedInAction( _acc25, this.getLocation());
					}
					finally {
						ruleExecutionEnded(this, ruleInstance21);
					}
				}									
				
			}		
			if (elseBranch) {
				multi_3_1_= true;
			}		
			if (elseBranch) {
				multi_3_1_= true;
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Internal method: Declare the service handler used for binding the current engine to the service provider
	 */
	@Override
	public EngineServiceHandler createServiceHandler(EngineServicesImpl enveloppingServiceProvider) {
		// Services are bound into this engine before the handler is built, so the handler wraps a
		// provider already wired to this engine.
		try {
			// Binds the semantic methods of this engine to the service provider
			EngineServiceHandlerImpl.initServicesInEngine(enveloppingServiceProvider,this);
		
			return new EngineServiceHandlerImpl(enveloppingServiceProvider);
		}
		catch (EngineServiceRuntimeException _catchedEx) {
			// A service exception passes through unchanged; any other exception is wrapped, so
			// callers see only EngineServiceRuntimeException.
			throw _catchedEx;
		}
		catch (Exception _catchedEx) {
			throw new EngineServiceRuntimeException("Impossible to create engine services: ", _catchedEx);
		}
	}
	
	/**
	 * Internal method: Execution method of the current engine
	 */
	@Override
	public RuleEngineOutput execute(RuleEngineInput rp_ruleEngineInput) {
		// priorExecute and afterExecute frame the run; afterExecute is reached only when the loop
		// ends normally, because it sits outside the finally.
		priorExecute(rp_ruleEngineInput);
		// The input must be an EngineWithWorkingMemoryInput holding a StandardWorkingMemory, or
		// these casts throw ClassCastException.
		final StandardWorkingMemory workingMemory = (StandardWorkingMemory)((EngineWithWorkingMemoryInput)rp_ruleEngineInput).getWorkingMemory();
		setWorkingMemory(workingMemory);
		_controller = rp_ruleEngineInput.getExecutionController();
		// Retrieve the data, and the list of objects
		final WorkingMemoryIterator wm_iter0 = new wmIterImpl_0(((EngineInput)rp_ruleEngineInput).getData() , workingMemory, 0/*No condition on the iterated type*/);
		Object[] fact = null;
		// Get the current engine data object
		final AbstractEngineData currentEngineData25 = engineData;
		// Remember the reference of the currently running engine
		RunningEngine prevEngine = null;
		try {
			// The previous running engine is saved and this one installed so code run from the
			// rules sees this engine; the finally restores the old value even if a rule throws.
			prevEngine = currentEngineData25.engine;
			currentEngineData25.engine = this;	
			fact = wm_iter0.next(this);
			// The loop stops early once stop is set, and otherwise calls callRules once per item
			// the iterator yields until it returns null. The rule reads the transaction from
			// engine data, not from the item, so with two items it is evaluated twice and the
			// later match's rate remains.
			while (!stop && fact != null) {
				callRules();
				fact = wm_iter0.next(this);
				
			}
		}
		finally {
			// Reset the reference of the currently running engine
			currentEngineData25.engine = prevEngine;
			// Depth bookkeeping in the run context is undone only when the base recorded a depth
			// of 0 or more.
			if (super.beforeEngineDepth > -1) {
				((RunContextImpl) currentEngineData25.getRunContext()).decrementEngineDepth();
			}
			
			// Sent from the finally, so listeners are told the execution ended even when a rule
			// throws.
			executionEnded(this, rp_ruleEngineInput);
		
		}
		// Get the output
		SeqEngineOutputImpl _seqEngineOutput = new SeqEngineOutputImpl(engineData);	
		// Set the rule counter		
		_seqEngineOutput.setFiredRuleCount(ruleCounter);
		// The working-memory level is lowered and the output returned only after a normal run; the
		// fired count is the total over all loop passes.
		workingMemory.decLevel();
		_seqEngineOutput.setWorkingMemory(workingMemory);
		// Return the output
		afterExecute(rp_ruleEngineInput);
		return _seqEngineOutput;
	}
	
	/**
	 * Evaluates the single rule of this engine once per call.
	 */
	public void callRules() {
		rule_Revenue$0020recognition$0020table();
		
	}
	
	/**
	 * Rule 0 matches when the engine data's transaction can be read and is non-null; it then
	 * clears the channel flag and descends into both channel tests.
	 */
	public final void rule_Revenue$0020recognition$0020table() {
		try {
			try {
				// Predicate for rule 'Revenue recognition table'
				Transaction p_transaction = null;
				// Evaluation of conditions for the left hand side
				boolean Revenue$0020recognition$0020table$036 = false;
				// A failure while reading the field leaves the rule unmatched, and soft exceptions
				// are also logged.
				try {
					p_transaction = engineData.transaction;
					Revenue$0020recognition$0020table$036 = true;
					}
				catch (Exception _acc1) {
					if (aeh.hasSoftException(_acc1)) {
						Revenue$0020recognition$0020table$036 = false;
						exceptionLogger(_acc1);
					}
				}
				// A null transaction skips the rule entirely, so the rate keeps its previous
				// value.
				if (Revenue$0020recognition$0020table$036 && p_transaction != null) {
					// Choosing the conditional branch for the transaction channel
					multi_2_0_= false;
					multi_2_0__1(p_transaction);
					
				}
			}
			catch (EngineException _catchedEx) {
				// EngineException is rethrown first so engine errors bypass the condition handler.
				throw _catchedEx;
			}
			catch (Exception _catchedEx) {
				// Other exceptions escaping the branch chain are passed to the condition handler
				// with the current location.
				this.handleExceptionRaisedInCondition(_catchedEx, this.getLocation());
			}
		}
		catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	/*
	Summary of rules processed for left part rules, with index and name
		Rule #0: 'Revenue recognition table'
	*/
	
	/**
	 * Rethrows any throwable without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable leaves unchanged whatever its
		// type; callers write throw rethrow$(...) so the compiler treats the path as ending, and
		// the method itself never returns.
		throw (T) thrown;
	}
	
}
