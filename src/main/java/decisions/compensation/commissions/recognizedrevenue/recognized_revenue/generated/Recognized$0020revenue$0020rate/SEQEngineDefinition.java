/*
 * Defines the static side of a sequential rule engine that holds one rule, "Revenue recognition
 * table". When the class loads, createRules fills a one-slot array through createRules_0, then
 * creates six FastRuleAction objects on that rule through createRuleActions0. Each constructor
 * call indexes that shared array by rule name, wraps it in a rule group factory and a fixed list,
 * and sets up a service handler. createEngine turns the definition into a running SEQEngine, and
 * the signature comes from EngineData.
 */
package decisions.compensation.commissions.recognizedrevenue.recognized_revenue.generated.Recognized$0020revenue$0020rate;

import com.ibm.rules.engine.fastpath.runtime.FastRuleAction;
import com.ibm.rules.engine.fastpath.runtime.RuleImpl;
import com.ibm.rules.engine.ruledef.runtime.Rule;
import com.ibm.rules.engine.ruledef.runtime.impl.AbstractEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.impl.DefaultRuleGroupFactory;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngine;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleEngineDefinition;
import com.ibm.rules.engine.ruledef.runtime.internal.RuleGroupFactory;
import com.ibm.rules.engine.runtime.EngineSignature;
import com.ibm.rules.engine.service.EngineService;
import com.ibm.rules.engine.service.internal.EngineServiceHandler;
import com.ibm.rules.engine.service.internal.EngineServiceHandlerFactory;
import com.ibm.rules.engine.service.internal.EngineServiceRuntimeException;
import com.ibm.rules.engine.service.internal.EngineServicesImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.EngineServiceHandlerImpl;
import com.ibm.rules.generated.decisions.compensation.commissions.recognizedrevenue.recognized_revenue.RuleProperties;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SEQEngineDefinition extends AbstractEngineDefinition implements RuleEngineDefinition, EngineServiceHandlerFactory {

    private RuleGroupFactory _ruleGroupFactory;
    
    /**
     * Rule lookup table keyed by rule name, filled by the constructor and read by getRule; with
     * the single rule it holds one entry, "Revenue recognition table".
     */
    public Map<String,Rule> rules = new HashMap<String,Rule>();
    
    /**
     * Built once by the static initializer, so every definition instance shares the same rule
     * objects and actions.
     */
    public static final RuleImpl<RuleProperties> [] rulesArray = createRules();
    
    private List<Rule> rulesList;
    
    public final EngineServiceHandler serviceHandler;
    
    public RuleGroupFactory getRuleGroupFactory() {
        return _ruleGroupFactory;
    }
    
    public EngineSignature getSignature() {
        return EngineData.__signature;
    }
    
   
    /**
     * Indexes the rules by name, builds the rule group factory and creates the service handler.
     *
     */
    public SEQEngineDefinition(EngineService[] services) {
        super(true, services);
        for (int i=0; i < rulesArray.length; i++) {
            Rule rule = null;
            Rule r = rulesArray[i];
            if (r == null) { 
                rule = null; 
            } else if (r instanceof Rule) { 
                rule = r; 
            } 
            // A later rule with the same name replaces the earlier entry in the map.
            rules.put(rule.getName(), rule); 
        }  
        // The factory and the map both point at the same static array, so they see the same rule
        // objects.
        _ruleGroupFactory =  new DefaultRuleGroupFactory<RuleProperties>(rulesArray, getClass());         
        // Arrays.asList gives a fixed-size view backed by rulesArray: add or remove on the
        // returned list throws UnsupportedOperationException.
        rulesList = Arrays.asList(rulesArray);
        
        // Runs last, after the rule map, group factory and list are set; the handler is final and
        // is created once for each definition.
        serviceHandler = createServiceHandler(this);
    }
    
    
    
    /**
     * Inline rule action implementation.
     */
    private static void createRuleActions0(Rule<RuleProperties>[] rules) { 
      // Six actions, labelled "1" to "6" with indexes 0 to 5, all on the only rule; rules[0] must
      // already be filled by createRules_0.
      new FastRuleAction<RuleProperties>(rules[0], "1", 0);
      new FastRuleAction<RuleProperties>(rules[0], "2", 1);
      new FastRuleAction<RuleProperties>(rules[0], "3", 2);
      new FastRuleAction<RuleProperties>(rules[0], "4", 3);
      new FastRuleAction<RuleProperties>(rules[0], "5", 4);
      new FastRuleAction<RuleProperties>(rules[0], "6", 5);
    }
      
    public RuleEngine createEngine(EngineService[] services) {
        return new SEQEngine(this, services);
    }
    
    public RuleEngine createEngine() {
        // Shorthand for an engine with no extra services, using an empty array rather than null.
        return this.createEngine(new EngineService[0]);
    }
    
    /**
     * Matches against the rule name used as the map key, for example "Revenue recognition table";
     * an unknown name gives null.
     */
    public Rule getRule(String url) {
        return rules.get(url);
    }
    
    static RuleImpl<RuleProperties> [] createRules() {
        // createRules_0 must run before createRuleActions0, because the actions read rules[0].
        RuleImpl<RuleProperties> [] theRules =new RuleImpl[1];
        createRules_0(theRules);
        createRuleActions0(theRules);
        return theRules;
    }
    
    public EngineServiceHandler createServiceHandler(EngineServicesImpl servicesImpl) {
        // An EngineServiceRuntimeException passes through unchanged; any other exception is
        // wrapped in one with the message "Impossible to create engine services: ".
        try {
            EngineServiceHandlerImpl.initServicesInDefinition(servicesImpl, this);
            return new EngineServiceHandlerImpl(servicesImpl);
        } catch (EngineServiceRuntimeException ex) {
            throw ex;
        } catch (Exception e) {
            throw new EngineServiceRuntimeException("Impossible to create engine services: ", e);
        }
    }
    
    
    private static void createRules_0(RuleImpl<RuleProperties> [] rules) {
        RuleProperties properties = new RuleProperties(); 
        properties.ilog$002erules$002ebusiness_name = "Revenue recognition table";
        properties.ilog$002erules$002edt = "Revenue recognition table";
        properties.ilog$002erules$002epackage_name = "Recognized revenue rate";
        properties.packageExecutionName = "";
        properties.ruleExecutionName = "Revenue_recognition_table";
        properties.ruleExecutionShortName = "Revenue_recognition_table";
        properties.status = "new";
        // The rule's name matches business_name, which makes it the key under which the
        // constructor stores the rule.
        rules[0] = new RuleImpl<RuleProperties>("Revenue recognition table", properties, "",0,0);
    }
    
    /**
     * Returns the same fixed-size list on every call.
     */
    public List<Rule> getRules() {
        return rulesList;
    }

}
